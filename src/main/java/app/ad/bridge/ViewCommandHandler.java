/*
 * Builds and tears down the native views an ad draws inside an AdContainer, driven by JSON command
 * messages. The mode picks the action: create or destroy a video player, a text view or button, or
 * an image, and two modes defer their work to the UI thread. Each create reads position, size and
 * styling from the request, adds the view at an absolute offset, registers per-view command
 * handlers both with SdkCore and in the container's commandHandlers and commandNames lists, then
 * records the view by id in a type-specific map and in the shared views map. The destroy branches
 * remove both map entries and the view.
 */
package app.ad.bridge;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.g4_2;

import com.iab.omid.library.adcolony.adsession.FriendlyObstructionPurpose;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executors;

import core.SdkCore;
import logging.Logger;
import messages.MessageBuilder;
import util.BundleUtils;

public final class ViewCommandHandler implements CommandHandler {
        // Selects which view command (create/destroy of video, text or image views) this handler serves.
        public final int mode;
        /**
         * Container whose context, maps and handler lists every branch reads and mutates.
         */
        public final AdContainer owner;

        public ViewCommandHandler(AdContainer ownerContainer, int mode2) {
            this.mode = mode2;
            this.owner = ownerContainer;
        }

        @Override
        public final void handle(CommandMessage request) {
            // Mode 0 creates a video view, 1 destroys it, 2 and 3 defer to the UI thread, 4
            // creates a text view or button, 5 destroys one, 6 creates an image view and any other
            // value destroys an image view.
            switch (this.mode) {
                case 0:
                    AdContainer adContainer = this.owner;
                    // Every branch starts with this check; a request the container rejects is
                    // dropped with no log or reply.
                    if (adContainer.isValid(request)) {
                        int i = request.json.getInt("id");
                        // The paints, bounds, JSON holder and single-thread executor are set
                        // before any field is read from the request, so the view is complete
                        // before it is added to the container.
                        final VideoPlayerView videoPlayerView = new VideoPlayerView(adContainer.context);
                        videoPlayerView.enabled = true;
                        videoPlayerView.paint = new Paint();
                        videoPlayerView.antiAliasPaint = new Paint(1);
                        videoPlayerView.bounds = new RectF();
                        videoPlayerView.json = new JsonWrapper();
                        videoPlayerView.executor = Executors.newSingleThreadExecutor();
                        videoPlayerView.owner = adContainer;
                        videoPlayerView.id = i;
                        // The view is its own surface texture listener, so it gets the texture
                        // callbacks once attached.
                        videoPlayerView.setSurfaceTextureListener(videoPlayerView);
                        JsonWrapper jSONObjectWrapper = request.json;
                        videoPlayerView.adSessionId = jSONObjectWrapper.getString("ad_session_id");
                        videoPlayerView.x = jSONObjectWrapper.getInt("x");
                        videoPlayerView.y = jSONObjectWrapper.getInt("y");
                        videoPlayerView.width = jSONObjectWrapper.getInt("width");
                        videoPlayerView.height = jSONObjectWrapper.getInt("height");
                        videoPlayerView.enableTimer = jSONObjectWrapper.getBoolean("enable_timer");
                        videoPlayerView.enableProgress = jSONObjectWrapper.getBoolean("enable_progress");
                        videoPlayerView.filepath = jSONObjectWrapper.getString("filepath");
                        videoPlayerView.videoWidth = jSONObjectWrapper.getInt("video_width");
                        videoPlayerView.videoHeight = jSONObjectWrapper.getInt("video_height");
                        // Screen density is kept on the view and used below to size the progress
                        // spinner.
                        videoPlayerView.density = SdkCore.getController().getDeviceInfo().getDensity();
                        // Logs the source size as width x height, for example 640x360 for
                        // video_width 640 and video_height 360.
                        MessageBuilder p = Logger.createMessage(23, "Original video dimensions = ");
                        p.append(videoPlayerView.videoWidth);
                        p.append("x");
                        p.append(videoPlayerView.videoHeight);
                        Logger.log(((StringBuilder) p.stringBuilder).toString(), 0, 3, true);
                        // Visibility 4 is View.INVISIBLE; the view is added hidden and nothing in
                        // this method shows it.
                        videoPlayerView.setVisibility(4);
                        // Size comes from width and height, and x and y become the left and top
                        // margins; with gravity 0 FrameLayout places the child from the top-left
                        // corner, so the margins act as absolute offsets.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(videoPlayerView.width, videoPlayerView.height);
                        layoutParams.setMargins(videoPlayerView.x, videoPlayerView.y, 0, 0);
                        layoutParams.gravity = 0;
                        adContainer.addView(videoPlayerView, layoutParams);
                        // The spinner is added only when enable_progress is true and SdkCore has a
                        // context; otherwise the video runs with no spinner and no error.
                        if (videoPlayerView.enableProgress) {
                            Context context = SdkCore.context;
                            if (context != null) {
                                videoPlayerView.progressBar = new ProgressBar(context);
                                // The spinner is a square of 100 density-scaled pixels, for
                                // example 200 by 200 at density 2.0, and gravity 17 is
                                // Gravity.CENTER, so it sits in the middle of the container.
                                int i2 = (int) (videoPlayerView.density * 100.0f);
                                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(i2, i2, 17);
                                videoPlayerView.owner.addView(videoPlayerView.progressBar, layoutParams2);
                            }
                        }
                        // prepared stays false until the player reports it is ready through the
                        // listener set below.
                        videoPlayerView.mediaPlayer = new MediaPlayer();
                        videoPlayerView.prepared = false;
                        try {
                            // Any path starting with "http" (which also covers "https") is handed
                            // to the player as a URL and marks the view remote; every other path
                            // is opened as a local file and passed by its file descriptor.
                            if (!videoPlayerView.filepath.startsWith("http")) {
                                FileInputStream fileInputStream = new FileInputStream(videoPlayerView.filepath);
                                videoPlayerView.mediaPlayer.setDataSource(fileInputStream.getFD());
                            } else {
                                videoPlayerView.remote = true;
                                videoPlayerView.mediaPlayer.setDataSource(videoPlayerView.filepath);
                            }
                            // The view is attached as error, prepared and completion listener
                            // before prepareAsync, so no callback fires before a listener is in
                            // place; prepareAsync returns at once and preparation finishes in the
                            // background.
                            videoPlayerView.mediaPlayer.setOnErrorListener(videoPlayerView);
                            videoPlayerView.mediaPlayer.setOnPreparedListener(videoPlayerView);
                            videoPlayerView.mediaPlayer.setOnCompletionListener(videoPlayerView);
                            videoPlayerView.mediaPlayer.prepareAsync();
                        } catch (IOException e) {
                            // An IOException, such as a missing local file, is reported through
                            // the controller's error logger and the view is destroyed, but
                            // execution then carries on to the handler registration and map
                            // updates below.
                            MessageBuilder p2 = Logger.createMessage(23, "Failed to create/prepare MediaPlayer: ");
                            p2.append(e.toString());
                            String sb = ((StringBuilder) p2.stringBuilder).toString();
                            SdkCore.getController().getErrorLogger().report(sb, 0, 0, false);
                            videoPlayerView.destroy();
                        }
                        // Six VideoViewCommand handlers, modes 0 through 5, are each registered
                        // with SdkCore under a command name and kept in the container's list; the
                        // names are added to commandNames in the same order.
                        ArrayList<CommandHandler> arrayList = adContainer.commandHandlers;
                        final VideoViewCommand videoPlayerView2 = new VideoViewCommand(videoPlayerView, 0);
                        SdkCore.addListener("VideoView.play", videoPlayerView2);
                        arrayList.add(videoPlayerView2);
                        ArrayList<CommandHandler> arrayList2 = adContainer.commandHandlers;
                        final VideoViewCommand videoPlayerView22 = new VideoViewCommand(videoPlayerView, 1);
                        SdkCore.addListener("VideoView.set_bounds", videoPlayerView22);
                        arrayList2.add(videoPlayerView22);
                        ArrayList<CommandHandler> arrayList3 = adContainer.commandHandlers;
                        final VideoViewCommand videoPlayerView23 = new VideoViewCommand(videoPlayerView, 2);
                        SdkCore.addListener("VideoView.set_visible", videoPlayerView23);
                        arrayList3.add(videoPlayerView23);
                        ArrayList<CommandHandler> arrayList4 = adContainer.commandHandlers;
                        final VideoViewCommand videoPlayerView24 = new VideoViewCommand(videoPlayerView, 3);
                        SdkCore.addListener("VideoView.pause", videoPlayerView24);
                        arrayList4.add(videoPlayerView24);
                        ArrayList<CommandHandler> arrayList5 = adContainer.commandHandlers;
                        final VideoViewCommand videoPlayerView25 = new VideoViewCommand(videoPlayerView, 4);
                        SdkCore.addListener("VideoView.seek_to_time", videoPlayerView25);
                        arrayList5.add(videoPlayerView25);
                        ArrayList<CommandHandler> arrayList6 = adContainer.commandHandlers;
                        final VideoViewCommand videoPlayerView26 = new VideoViewCommand(videoPlayerView, 5);
                        SdkCore.addListener("VideoView.set_volume", videoPlayerView26);
                        arrayList6.add(videoPlayerView26);
                        adContainer.commandNames.add("VideoView.play");
                        adContainer.commandNames.add("VideoView.set_bounds");
                        adContainer.commandNames.add("VideoView.set_visible");
                        adContainer.commandNames.add("VideoView.pause");
                        adContainer.commandNames.add("VideoView.seek_to_time");
                        adContainer.commandNames.add("VideoView.set_volume");
                        // The view is stored under the same id in videoViews and in views; the
                        // destroy branch requires both entries to find it.
                        adContainer.videoViews.put(i, videoPlayerView);
                        adContainer.views.put(i, videoPlayerView);
                        // The view is reported to the measurement session as a friendly
                        // obstruction with purpose OTHER.
                        adContainer.addObstruction(videoPlayerView, FriendlyObstructionPurpose.OTHER);
                        return;
                    }
                    return;
                case 1:
                    AdContainer adContainer2 = this.owner;
                    if (adContainer2.isValid(request)) {
                        // The id must match the one used at creation to find the stored entries.
                        int viewId = request.json.getInt("id");
                        // Both entries are removed before the null check, so an id present in only
                        // one map is still cleared from it.
                        View view = (View) adContainer2.views.remove(Integer.valueOf(viewId));
                        VideoPlayerView videoPlayerView3 = (VideoPlayerView) adContainer2.videoViews.remove(Integer.valueOf(viewId));
                        // If either entry is missing, the request tag and id are passed to the
                        // controller's logger and nothing is torn down.
                        if (view == null || videoPlayerView3 == null) {
                            g4_2 b = SdkCore.getController().getLogger();
                            String str = request.tag;
                            b.getClass();
                            g4_2.j(str, BundleUtils.formatMessage("", viewId));
                            return;
                        }
                        // The player is released only if one exists, since creation may have
                        // destroyed the view after a failed prepare.
                        if (videoPlayerView3.mediaPlayer != null) {
                            videoPlayerView3.releasePlayer();
                        }
                        // A live surface only gets the released flag here; the surface object
                        // itself is not touched in this method.
                        if (videoPlayerView3.surface != null) {
                            videoPlayerView3.released = true;
                        }
                        // shutdown lets already queued tasks finish but rejects new ones, so the
                        // view's background work winds down rather than stopping abruptly.
                        videoPlayerView3.executor.shutdown();
                        // Only the view is removed; the handlers registered at creation stay in
                        // the SdkCore listeners and the container's lists.
                        adContainer2.removeView(videoPlayerView3);
                        return;
                    }
                    return;
                case 2:
                    final AdContainer adContainer3 = this.owner;
                    if (adContainer3.isValid(request)) {
                        // The work is wrapped in DeferredCommand code 5 with this handler and the
                        // request, then run on the UI thread; what it does is defined in
                        // DeferredCommand.
                        ViewUtils.runOnUiThread(new DeferredCommand(5, this, request));
                        return;
                    }
                    return;
                case 3:
                    final AdContainer adContainer4 = this.owner;
                    if (adContainer4.isValid(request)) {
                        // Same pattern as mode 2, with DeferredCommand code 6.
                        ViewUtils.runOnUiThread(new DeferredCommand(6, this, request));
                        return;
                    }
                    return;
                case 4:
                    AdContainer adContainer5 = this.owner;
                    if (adContainer5.isValid(request)) {
                        // One id keys the view in textViews or buttons, in views and in the
                        // editable flag map.
                        int i2 = request.json.getInt("id");
                        View view2;
                        // Three kinds of view come from two flags: editable gives an
                        // EditableTextView, a non-editable request with "button" false gives a
                        // ButtonView with the default style, and "button" true gives a ButtonView
                        // styled as a device-default button.
                        if (request.json.getBoolean("editable")) {
                            EditableTextView editableTextView = new EditableTextView(adContainer5.context);
                            editableTextView.id = i2;
                            editableTextView.owner = adContainer5;
                            JsonWrapper jSONObjectWrapper2 = request.json;
                            editableTextView.adSessionId = jSONObjectWrapper2.getString("ad_session_id");
                            editableTextView.x = jSONObjectWrapper2.getInt("x");
                            editableTextView.y = jSONObjectWrapper2.getInt("y");
                            editableTextView.width = jSONObjectWrapper2.getInt("width");
                            editableTextView.height = jSONObjectWrapper2.getInt("height");
                            editableTextView.fontFamily = jSONObjectWrapper2.getInt("font_family");
                            editableTextView.fontStyle = jSONObjectWrapper2.getInt("font_style");
                            editableTextView.fontSize = jSONObjectWrapper2.getInt("font_size");
                            editableTextView.backgroundColor = jSONObjectWrapper2.getString("background_color");
                            editableTextView.fontColor = jSONObjectWrapper2.getString("font_color");
                            editableTextView.text = jSONObjectWrapper2.getString("text");
                            editableTextView.alignX = jSONObjectWrapper2.getInt("align_x");
                            editableTextView.alignY = jSONObjectWrapper2.getInt("align_y");
                            // Added hidden and placed exactly like the video view: width and
                            // height from the request, x and y as top-left margins, gravity 0.
                            editableTextView.setVisibility(4);
                            FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(editableTextView.width, editableTextView.height);
                            layoutParams3.setMargins(editableTextView.x, editableTextView.y, 0, 0);
                            layoutParams3.gravity = 0;
                            adContainer5.addView(editableTextView, layoutParams3);
                            // font_family 0 to 3 selects DEFAULT, SERIF, SANS_SERIF or MONOSPACE;
                            // any other value leaves the view's current typeface.
                            int i3 = editableTextView.fontFamily;
                            if (i3 != 0) {
                                if (i3 != 1) {
                                    if (i3 != 2) {
                                        if (i3 == 3) {
                                            editableTextView.setTypeface(Typeface.MONOSPACE);
                                        }
                                    } else {
                                        editableTextView.setTypeface(Typeface.SANS_SERIF);
                                    }
                                } else {
                                    editableTextView.setTypeface(Typeface.SERIF);
                                }
                            } else {
                                editableTextView.setTypeface(Typeface.DEFAULT);
                            }
                            // The style is applied on top of the family chosen above, because it
                            // reads the typeface back with getTypeface; values 0 to 3 match
                            // Typeface NORMAL, BOLD, ITALIC and BOLD_ITALIC, so family 1 with
                            // style 2 gives serif italic, and other values change nothing.
                            int i4 = editableTextView.fontStyle;
                            if (i4 != 0) {
                                if (i4 != 1) {
                                    if (i4 != 2) {
                                        if (i4 == 3) {
                                            editableTextView.setTypeface(editableTextView.getTypeface(), 3);
                                        }
                                    } else {
                                        editableTextView.setTypeface(editableTextView.getTypeface(), 2);
                                    }
                                } else {
                                    editableTextView.setTypeface(editableTextView.getTypeface(), 1);
                                }
                            } else {
                                editableTextView.setTypeface(editableTextView.getTypeface(), 0);
                            }
                            editableTextView.setText(editableTextView.text);
                            // The single-argument setTextSize reads the number as scaled pixels,
                            // so font_size 14 means 14sp.
                            editableTextView.setTextSize((float) editableTextView.fontSize);
                            // getGravity is called with true for the x alignment and false for the
                            // y alignment, and the two results are OR-ed into one gravity value.
                            editableTextView.setGravity(EditableTextView.getGravity(editableTextView.alignX, true) | EditableTextView.getGravity(editableTextView.alignY, false));
                            // An empty color string leaves the view's default background or text
                            // color; anything else goes through ViewUtils.parseColor.
                            if (!editableTextView.backgroundColor.equals("")) {
                                editableTextView.setBackgroundColor(ViewUtils.parseColor(editableTextView.backgroundColor));
                            }
                            if (!editableTextView.fontColor.equals("")) {
                                editableTextView.setTextColor(ViewUtils.parseColor(editableTextView.fontColor));
                            }
                            // Ten TextViewCommand handlers are registered, modes 1 through 9 and
                            // then mode 0 for "TextView.align"; in this method only the editable
                            // branch registers handlers.
                            ArrayList<CommandHandler> arrayList7 = adContainer5.commandHandlers;
                            final TextViewCommand editableTextView3 = new TextViewCommand(editableTextView, 1);
                            SdkCore.addListener("TextView.set_visible", editableTextView3);
                            arrayList7.add(editableTextView3);
                            ArrayList<CommandHandler> arrayList8 = adContainer5.commandHandlers;
                            final TextViewCommand editableTextView4 = new TextViewCommand(editableTextView, 2);
                            SdkCore.addListener("TextView.set_bounds", editableTextView4);
                            arrayList8.add(editableTextView4);
                            ArrayList<CommandHandler> arrayList9 = adContainer5.commandHandlers;
                            final TextViewCommand editableTextView5 = new TextViewCommand(editableTextView, 3);
                            SdkCore.addListener("TextView.set_font_color", editableTextView5);
                            arrayList9.add(editableTextView5);
                            ArrayList<CommandHandler> arrayList10 = adContainer5.commandHandlers;
                            final TextViewCommand editableTextView6 = new TextViewCommand(editableTextView, 4);
                            SdkCore.addListener("TextView.set_background_color", editableTextView6);
                            arrayList10.add(editableTextView6);
                            ArrayList<CommandHandler> arrayList11 = adContainer5.commandHandlers;
                            final TextViewCommand editableTextView7 = new TextViewCommand(editableTextView, 5);
                            SdkCore.addListener("TextView.set_typeface", editableTextView7);
                            arrayList11.add(editableTextView7);
                            ArrayList<CommandHandler> arrayList12 = adContainer5.commandHandlers;
                            final TextViewCommand editableTextView8 = new TextViewCommand(editableTextView, 6);
                            SdkCore.addListener("TextView.set_font_size", editableTextView8);
                            arrayList12.add(editableTextView8);
                            ArrayList<CommandHandler> arrayList13 = adContainer5.commandHandlers;
                            final TextViewCommand editableTextView9 = new TextViewCommand(editableTextView, 7);
                            SdkCore.addListener("TextView.set_font_style", editableTextView9);
                            arrayList13.add(editableTextView9);
                            ArrayList<CommandHandler> arrayList14 = adContainer5.commandHandlers;
                            final TextViewCommand editableTextView10 = new TextViewCommand(editableTextView, 8);
                            SdkCore.addListener("TextView.get_text", editableTextView10);
                            arrayList14.add(editableTextView10);
                            ArrayList<CommandHandler> arrayList15 = adContainer5.commandHandlers;
                            final TextViewCommand editableTextView11 = new TextViewCommand(editableTextView, 9);
                            SdkCore.addListener("TextView.set_text", editableTextView11);
                            arrayList15.add(editableTextView11);
                            ArrayList<CommandHandler> arrayList16 = adContainer5.commandHandlers;
                            final TextViewCommand editableTextView12 = new TextViewCommand(editableTextView, 0);
                            SdkCore.addListener("TextView.align", editableTextView12);
                            arrayList16.add(editableTextView12);
                            adContainer5.commandNames.add("TextView.set_visible");
                            adContainer5.commandNames.add("TextView.set_bounds");
                            adContainer5.commandNames.add("TextView.set_font_color");
                            adContainer5.commandNames.add("TextView.set_background_color");
                            adContainer5.commandNames.add("TextView.set_typeface");
                            adContainer5.commandNames.add("TextView.set_font_size");
                            adContainer5.commandNames.add("TextView.set_font_style");
                            adContainer5.commandNames.add("TextView.get_text");
                            adContainer5.commandNames.add("TextView.set_text");
                            adContainer5.commandNames.add("TextView.align");
                            // The editable flag records which map holds the view, and the destroy
                            // branch reads it to choose between textViews and buttons.
                            adContainer5.textViews.put(i2, editableTextView);
                            adContainer5.views.put(i2, editableTextView);
                            adContainer5.editable.put(i2, Boolean.TRUE);
                            view2 = editableTextView;
                        } else if (!request.json.getBoolean("button")) {
                            // The button keeps the whole request and is configured by setup, which
                            // runs after id, message and owner are assigned.
                            ButtonView buttonView = new ButtonView(adContainer5.context);
                            buttonView.id = i2;
                            buttonView.message = request;
                            buttonView.owner = adContainer5;
                            buttonView.setup();
                            adContainer5.buttons.put(i2, buttonView);
                            adContainer5.views.put(i2, buttonView);
                            adContainer5.editable.put(i2, Boolean.FALSE);
                            view2 = buttonView;
                        } else {
                            // The three-argument constructor with a null attribute set applies the
                            // platform's device-default button style.
                            ButtonView buttonView2 = new ButtonView(adContainer5.context, null, android.R.style.Widget_DeviceDefault_Button);
                            buttonView2.id = i2;
                            buttonView2.message = request;
                            buttonView2.owner = adContainer5;
                            buttonView2.setup();
                            adContainer5.buttons.put(i2, buttonView2);
                            adContainer5.views.put(i2, buttonView2);
                            adContainer5.editable.put(i2, Boolean.FALSE);
                            view2 = buttonView2;
                        }
                        // Every text view or button, whatever its kind, is reported as a friendly
                        // obstruction with purpose OTHER.
                        adContainer5.addObstruction(view2, FriendlyObstructionPurpose.OTHER);
                        return;
                    }
                    return;
                case 5:
                    AdContainer adContainer6 = this.owner;
                    if (adContainer6.isValid(request)) {
                        // The id must match the one used at creation.
                        int i5 = request.json.getInt("id");
                        View view3 = (View) adContainer6.views.remove(Integer.valueOf(i5));
                        // The editable flag is removed first: TRUE takes the view from textViews,
                        // while FALSE or no entry takes it from buttons. For example, id 7 created
                        // as a button has FALSE and is removed from buttons; an unknown id has no
                        // flag, so buttons is tried and gives null.
                        TextView editableTextView13 = Boolean.TRUE.equals(adContainer6.editable.remove(Integer.valueOf(i5))) ? (TextView) adContainer6.textViews.remove(Integer.valueOf(i5)) : (TextView) adContainer6.buttons.remove(Integer.valueOf(i5));
                        // A missing entry in either map sends the tag and id to the controller's
                        // logger and leaves the container untouched.
                        if (view3 == null || editableTextView13 == null) {
                            g4_2 b2 = SdkCore.getController().getLogger();
                            String str2 = request.tag;
                            b2.getClass();
                            g4_2.j(str2, BundleUtils.formatMessage("", i5));
                            return;
                        }
                        // The TextView taken from the type-specific map is what gets detached from
                        // the container.
                        adContainer6.removeView(editableTextView13);
                        return;
                    }
                    return;
                case 6:
                    AdContainer adContainer7 = this.owner;
                    if (adContainer7.isValid(request)) {
                        int i6 = request.json.getInt("id");
                        // Creation follows the same order as the other views: fields from the
                        // request, placement, handler registration, then the maps.
                        AdImageView imageView = new AdImageView(adContainer7.context);
                        imageView.id = i6;
                        imageView.owner = adContainer7;
                        JsonWrapper jSONObjectWrapper3 = request.json;
                        imageView.adSessionId = jSONObjectWrapper3.getString("ad_session_id");
                        imageView.x = jSONObjectWrapper3.getInt("x");
                        imageView.y = jSONObjectWrapper3.getInt("y");
                        imageView.width = jSONObjectWrapper3.getInt("width");
                        imageView.height = jSONObjectWrapper3.getInt("height");
                        imageView.filepath = jSONObjectWrapper3.getString("filepath");
                        imageView.dpi = jSONObjectWrapper3.getBoolean("dpi");
                        imageView.invertY = jSONObjectWrapper3.getBoolean("invert_y");
                        imageView.wrapContent = jSONObjectWrapper3.getBoolean("wrap_content");
                        // filepath is always read as a local file and loaded through a file URI.
                        imageView.setImageURI(Uri.fromFile(new File(imageView.filepath)));
                        // With dpi set, the image is rescaled so its height becomes the requested
                        // height times density, with the width scaled by the same factor to keep
                        // the aspect ratio.
                        if (imageView.dpi) {
                            float density = SdkCore.getController().getDeviceInfo().getDensity();
                            // Example: height 50, density 2.0 and an intrinsic size of 100 wide by
                            // 200 high give a factor of 100 / 200 = 0.5, so the new height is 100
                            // and the new width 50.
                            float intrinsicHeight = (((float) imageView.height) * density) / ((float) imageView.getDrawable().getIntrinsicHeight());
                            imageView.height = (int) ((imageView.getDrawable().getIntrinsicHeight() * intrinsicHeight));
                            imageView.width = (int) ((intrinsicHeight * imageView.getDrawable().getIntrinsicWidth()));
                            // Subtracting the scaled width turns x from the left edge into the
                            // right edge: x 300 with width 50 becomes 250.
                            imageView.x -= imageView.width;
                            // invert_y moves the top down by the scaled height, otherwise up by
                            // it, so y names the bottom edge or the top-below point depending on
                            // the flag.
                            if (imageView.invertY) {
                                imageView.y += imageView.height;
                            } else {
                                imageView.y -= imageView.height;
                            }
                        }
                        // The image is added hidden, like the other created views.
                        imageView.setVisibility(4);
                        // wrap_content uses -2 (WRAP_CONTENT) for both sides and ignores width and
                        // height, including any dpi-scaled values; x and y still set the margins.
                        FrameLayout.LayoutParams layoutParams4 = !imageView.wrapContent ? new FrameLayout.LayoutParams(imageView.width, imageView.height) : new FrameLayout.LayoutParams(-2, -2);
                        layoutParams4.setMargins(imageView.x, imageView.y, 0, 0);
                        layoutParams4.gravity = 0;
                        adContainer7.addView(imageView, layoutParams4);
                        // Three ImageViewCommand handlers, modes 0 through 2, are registered with
                        // SdkCore and kept in the container's list, with their names added to
                        // commandNames.
                        ArrayList<CommandHandler> arrayList17 = adContainer7.commandHandlers;
                        final ImageViewCommand imageView2 = new ImageViewCommand(imageView, 0);
                        SdkCore.addListener("ImageView.set_visible", imageView2);
                        arrayList17.add(imageView2);
                        ArrayList<CommandHandler> arrayList18 = adContainer7.commandHandlers;
                        final ImageViewCommand imageView22 = new ImageViewCommand(imageView, 1);
                        SdkCore.addListener("ImageView.set_bounds", imageView22);
                        arrayList18.add(imageView22);
                        ArrayList<CommandHandler> arrayList19 = adContainer7.commandHandlers;
                        final ImageViewCommand imageView3 = new ImageViewCommand(imageView, 2);
                        SdkCore.addListener("ImageView.set_image", imageView3);
                        arrayList19.add(imageView3);
                        adContainer7.commandNames.add("ImageView.set_visible");
                        adContainer7.commandNames.add("ImageView.set_bounds");
                        adContainer7.commandNames.add("ImageView.set_image");
                        // Stored under the same id in imageViews and views, the two maps the
                        // default branch removes from.
                        adContainer7.imageViews.put(i6, imageView);
                        adContainer7.views.put(i6, imageView);
                        // Reported as a friendly obstruction with purpose OTHER, like every other
                        // created view.
                        adContainer7.addObstruction(imageView, FriendlyObstructionPurpose.OTHER);
                        return;
                    }
                    return;
                default:
                    AdContainer adContainer8 = this.owner;
                    if (adContainer8.isValid(request)) {
                        // The id must match the one used when the image was created.
                        int i7 = request.json.getInt("id");
                        // Both entries are removed before the check, so a half-registered id is
                        // cleared either way.
                        View view4 = (View) adContainer8.views.remove(Integer.valueOf(i7));
                        AdImageView imageView4 = (AdImageView) adContainer8.imageViews.remove(Integer.valueOf(i7));
                        // A missing entry in either map is logged with the request tag and id, and
                        // no view is removed.
                        if (view4 == null || imageView4 == null) {
                            g4_2 b3 = SdkCore.getController().getLogger();
                            String str3 = request.tag;
                            b3.getClass();
                            g4_2.j(str3, BundleUtils.formatMessage("", i7));
                            return;
                        }
                        // Only the view is detached; the three image handlers stay registered.
                        adContainer8.removeView(imageView4);
                        return;
                    }
                    return;
            }
        }
    }
