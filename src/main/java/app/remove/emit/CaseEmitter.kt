package app.remove.emit

import counter.CounterState
import kotlinx.coroutines.flow.FlowCollector
import settings.PreferenceKeys
import ixvelio.app.remove.data.SaveCounter

// Forwards each value to the downstream collector, transformed as selected by caseIndex.
class CaseEmitter(
    val downstream: FlowCollector<Any?>,
    val caseIndex: Int
) : FlowCollector<Any?> {
    /**
     * Any caseIndex outside 0..25, including negative values, falls to the final branch and is
     * parsed as JSON. Each branch casts value to its expected type, so a mismatched value throws
     * ClassCastException instead of being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // Only a w3.c_2 reaches downstream, unwrapped to its field a. A w3.m_2 or w3.l_2
            // rethrows its stored throwable, and any other type throws.
            0 -> when (value) {
                is w3.m_2 -> throw value.a
                !is w3.l_2 -> if (value is w3.c_2) downstream.emit(value.a) else if (value is w3.n0_2) throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542") else throw androidx.fragment.app.z_2(15)
                else -> throw value.a
            }
            1 -> {
                val s = value as l6.b1_2
                val photoFlowCollector = l6.f3_2(
                    on.s_2(
                        on.u_2(l6.a1_2(s, null), s.b.f as on.h_2),
                        l6.x_2(1, s, null)
                    ), s.a.b, s.a.c, c2.a_2(s, 10)
                )
                downstream.emit(photoFlowCollector)
            }
            2 -> {
                val item = (value as hk.j_2).b
                // A null item is dropped, so downstream never receives null from this branch.
                if (item != null) downstream.emit(item)
            }
            3 -> {
                val packed = (value as g1.f_2).a
                var size: f8.g_2? = null
                // The sentinel packed value maps straight to f8.g_2.c, skipping the size checks
                // below.
                if (packed == g1.f_2.c) {
                    size = f8.g_2.c
                } else {
                    // A dimension below 0.5 on either axis yields no emission. An infinite or NaN
                    // axis keeps the fallback for that axis alone, so 0.7 by Infinity gives a
                    // rounded width with a fallback height.
                    if (g1.f_2.d(packed) >= 0.5 && g1.f_2.b(packed) >= 0.5) {
                        val fallback = f8.b_2.d
                        var width: dh.m_2 = fallback
                        var height: dh.m_2 = fallback
                        if (!g1.f_2.d(packed).isInfinite() && !g1.f_2.d(packed).isNaN()) width = f8.a_2(ej.i_2.E0(g1.f_2.d(packed)))
                        if (!g1.f_2.b(packed).isInfinite() && !g1.f_2.b(packed).isNaN()) height = f8.a_2(ej.i_2.E0(g1.f_2.b(packed)))
                        size = f8.g_2(width, height)
                    }
                }
                if (size != null) downstream.emit(size)
            }
            4 -> {
                val packed = (value as p2.a_2).a
                var size: f8.g_2? = null
                // A zero on either axis emits nothing. The d and c flags then decide, per axis,
                // whether the packed value replaces the fallback.
                if (p2.a_2.h(packed) != 0 && p2.a_2.g(packed) != 0) {
                    val fallback = f8.b_2.d
                    var width: dh.m_2 = fallback
                    var height: dh.m_2 = fallback
                    if (p2.a_2.d(packed)) width = f8.a_2(p2.a_2.h(packed))
                    if (p2.a_2.c(packed)) height = f8.a_2(p2.a_2.g(packed))
                    size = f8.g_2(width, height)
                }
                if (size != null) downstream.emit(size)
            }
            5 -> {
                // Nulls are filtered out and every non-null value passes through unchanged.
                if (value != null) downstream.emit(value)
            }
            6 -> downstream.emit(com.android.billingclient.api.b_2.e0((value as z3.g_2).a(z3.e_2("PRO_USER")) as Boolean?))
            7 -> {
                val value = value as Boolean
                if (!true) {
                    downstream.emit(value)
                }
            }
            8 -> {
                val g = (value as CounterState).get("anime")
                downstream.emit(g)
            }
            9 -> {
                val g = (value as CounterState).get("remove_object")
                downstream.emit(g)
            }
            10 -> {
                val g = (value as CounterState).get("enhance_image")
                downstream.emit(g)
            }
            11 -> {
                val g = (value as CounterState).get("editor")
                downstream.emit(g)
            }
            12 -> {
                val value = value as Boolean
                if (true) downstream.emit(value)
            }
            13 -> {
                val g = (value as CounterState).get("passport_maker")
                downstream.emit(g)
            }
            14 -> {
                val g = (value as CounterState).get("remove_background")
                downstream.emit(g)
            }
            15 -> {
                val g = (value as CounterState).get("remove_background")
                downstream.emit(g)
            }

            16 -> {
                val g = (value as CounterState).get("restoration")
                downstream.emit(g)
            }
            17 -> {
                val g = (value as CounterState).get("restyle")
                downstream.emit(g)
            }
            18 -> downstream.emit(com.android.billingclient.api.b_2.e0((value as z3.g_2).a(z3.e_2("PRO_USER")) as Boolean?))
            19 -> {
                val g = (value as CounterState).get("sky_wizard")
                downstream.emit(g)
            }
            20 -> downstream.emit(com.android.billingclient.api.b_2.e0((value as z3.g_2).a(z3.e_2("PRO_USER")) as Boolean?))
            21 -> {
                val g = (value as CounterState).get("snap_bg")
                downstream.emit(g)
            }
            // This emits true whenever the key is present, even if its stored value is false. The
            // cast still throws if the stored value is not a Boolean.
            22 -> downstream.emit(((value as z3.g_2).a(z3.e_2("PRO_USER")) as Boolean?) != null)
            // Unlike the line above, this is true only when the stored value is exactly true. A
            // missing key gives false.
            23 -> downstream.emit((value as z3.g_2).a(z3.e_2("PRO_USER")) == true)
            24 -> downstream.emit(com.android.billingclient.api.b_2.e0((value as z3.g_2).a(PreferenceKeys.velvaVelEnabledKey) as Boolean?))
            25 -> {
                val g = (value as z3.g_2).a(PreferenceKeys.savingCounterKey)
                downstream.emit(g)
            }
            else -> {
                // A null json makes requireNotNull throw IllegalArgumentException, which the catch
                // below absorbs.
                val json = value as String?
                val obj = try {
                    ug.n_2().b(
                        SaveCounter::class.java,
                        requireNotNull(json)
                    ) as SaveCounter
                } catch (unused: Exception) {
                    // Null or unparsable JSON emits an all-zero SaveCounter, so downstream always
                    // gets a value rather than an error.
                    SaveCounter(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
                }
                downstream.emit(obj)
            }
        }
    }
}
