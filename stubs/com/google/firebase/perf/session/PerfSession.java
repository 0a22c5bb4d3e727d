// Stand-in for Firebase Performance Monitoring's PerfSession (com.google.firebase:firebase-perf),
// which is not served. Only its Parcelable form is used; the stand-in starts no sessions.
package com.google.firebase.perf.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.util.Timer;

/**
 * Unlike the SDK's PerfSession, it comes only from a Parcel: nothing here creates a session or
 * reads its fields.
 */
public class PerfSession implements Parcelable {
    private final String sessionId;
    private final Timer creationTime;
    private final boolean isGaugeAndEventCollectionEnabled;

    public static final Parcelable.Creator<PerfSession> CREATOR = new Parcelable.Creator<PerfSession>() {
        @Override
        public PerfSession createFromParcel(Parcel in) {
            return new PerfSession(in);
        }

        @Override
        public PerfSession[] newArray(int size) {
            return new PerfSession[size];
        }
    };

    private PerfSession(Parcel in) {
        sessionId = in.readString();
        isGaugeAndEventCollectionEnabled = in.readByte() != 0;
        creationTime = in.readParcelable(Timer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(sessionId);
        out.writeByte((byte) (isGaugeAndEventCollectionEnabled ? 1 : 0));
        out.writeParcelable(creationTime, 0);
    }
}
