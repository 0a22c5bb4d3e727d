/*
 * Draws a passport result card with Compose: a full-width column holding a header card, a row of
 * two feature columns, a divider and a row of the saved images. The header content comes from
 * isPro, planEntry and template, while each saved image is shown from its savedUri. Every layout
 * node is emitted with the same sequence of composer calls: a measure policy, the composer locals
 * and a key hash are applied to a node that is either created fresh or reused. Opening and closing
 * calls must stay balanced, so any node added or removed has to keep that nesting intact.
 */
package app.passport

import androidx.compose.foundation.layout.FillElement
import billing.PlanProduct
import h1.s_2
import kotlin.jvm.internal.m_2
import n0.c3_2
import p0.k2_2
import p0.p1_2
import p0.r_2
import ixvelio.app.remove.R
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.PassportTemplate
import app.lambda.m2_2
import u1.k0
import uk.o_2
import y.e1_2
import y.f1_2
import y.u_2

/**
 * backgroundColor fills the header card, and savedImages sets how many images, and gaps between
 * them, the bottom row gets.
 */
class PassportResultCard(
    val backgroundColor: Long,
    val isPro: Boolean,
    val planEntry: PlanProduct?,
    val template: PassportTemplate,
    val savedImages: List<SaveImageResult>,
) : m_2(3), o_2 {

    /**
     * Only the second and third arguments are read; value must be a Number, or the cast throws
     * before anything is drawn.
     */
    override fun invoke(card: Any?, interaction: Any?, value: Any?): Any? {
        val changed = (value as Number).toInt()
        val composer = interaction as r_2
        // 0x51 masks bits 0x01, 0x10 and 0x40. For example, changed = 16 gives 16, so composer.B()
        // decides whether to take the short path, while changed = 17 gives 17 and always builds
        // the card.
        if ((changed and 0x51) == 16 && composer.B()) {
            composer.P()
        } else {
            val modifier = b1.m_2.b
            val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a

            // Outer column
            composer.U(-483455358)
            // This arrangement and alignment are reused later for the left and right feature
            // columns, so changing them here changes all three columns.
            val columnArrangement = y.i_2.c
            val columnAlignment = b1.a_2.m
            val columnPolicy: k0 = u_2.a(columnArrangement, columnAlignment, composer)
            composer.U(-1323940314)
            val columnKeyHash = composer.P
            val columnLocals: p1_2 = composer.p()
            val nodeFactory = w1.k_2.b
            val columnContent = androidx.compose.ui.layout.a_2.i(fillWidth)
            // Computed once and reused as the check before each of the five layout nodes below.
            val hasValidApplier = composer.a is p0.e_2
            if (!hasValidApplier) {
                kotlin.jvm.internal.l_2.o()
            }
            composer.X()
            // The node is built through nodeFactory only when composer.O is set; otherwise the
            // existing node is kept.
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.j0()
            }
            val setMeasurePolicy = w1.k_2.f
            dh.m_2.R(composer, columnPolicy, setMeasurePolicy)
            val setLocals = w1.k_2.e
            dh.m_2.R(composer, columnLocals, setLocals)
            val setKeyHash = w1.k_2.i
            // The key hash is written on a fresh node or when the stored value differs from
            // columnKeyHash, so unchanged nodes skip the write.
            if (composer.O || composer.K() != columnKeyHash) {
                q4.c_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            q4.c_2.v(0, columnContent, k2_2(composer), composer, 2058660585)

            // Header card
            val paddingLarge = 16f
            // The same 16f value pads the header horizontally and vertically.
            c3_2.a(fillWidth, e0.h_2.b(paddingLarge, paddingLarge), backgroundColor, 0L, 0.0f, 0.0f, null,
                kotlin.jvm.internal.l_2.l(composer, -1764033309, m2_2(isPro, planEntry, template, 2)),
                composer, 12582918, 120)

            // Row with the two feature columns
            val paddingSmall = 8f
            // Horizontal padding is 16f and vertical padding is 8f, so the feature row is inset
            // the same as the header but tighter vertically.
            val rowModifier = androidx.compose.foundation.layout.a_2.q(fillWidth, paddingLarge, paddingSmall)
            composer.U(693286680)
            val rowArrangement = y.i_2.a
            val rowAlignment = b1.a_2.j
            // rowArrangement and rowAlignment are reused for the saved-image row further down.
            val rowPolicy: k0 = e1_2.a(rowArrangement, rowAlignment, composer)
            composer.U(-1323940314)
            val rowKeyHash = composer.P
            val rowLocals: p1_2 = composer.p()
            val rowContent = androidx.compose.ui.layout.a_2.i(rowModifier)
            if (!hasValidApplier) {
                kotlin.jvm.internal.l_2.o()
            }
            composer.X()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.j0()
            }
            dh.m_2.R(composer, rowPolicy, setMeasurePolicy)
            dh.m_2.R(composer, rowLocals, setLocals)
            if (composer.O || composer.K() != rowKeyHash) {
                q4.c_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            q4.c_2.v(0, rowContent, k2_2(composer), composer, 2058660585)

            // Left and right columns get the same weight-style modifier built from fillWidth, so
            // they split the row between them.
            val leftModifier = f1_2.a(fillWidth)
            composer.U(-483455358)
            val leftPolicy: k0 = u_2.a(columnArrangement, columnAlignment, composer)
            composer.U(-1323940314)
            val leftKeyHash = composer.P
            val leftLocals: p1_2 = composer.p()
            val leftContent = androidx.compose.ui.layout.a_2.i(leftModifier)
            if (!hasValidApplier) {
                kotlin.jvm.internal.l_2.o()
            }
            composer.X()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.j0()
            }
            dh.m_2.R(composer, leftPolicy, setMeasurePolicy)
            dh.m_2.R(composer, leftLocals, setLocals)
            if (composer.O || composer.K() != leftKeyHash) {
                q4.c_2.t(leftKeyHash, composer, leftKeyHash, setKeyHash)
            }
            q4.c_2.v(0, leftContent, k2_2(composer), composer, 2058660585)
            com.bumptech.glide.c_2.r(dh.m_2.T(R.string.hd_photo, composer), null, composer, 0, 2)
            // An 8f spacer separates the two text lines inside the column.
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.c(modifier, paddingSmall), composer)
            com.bumptech.glide.c_2.r(dh.m_2.T(R.string._3_variants_bg, composer), null, composer, 0, 2)
            // One closing call ends the left column, which sits directly inside the feature row.
            q4.c_2.A(composer, false, true, false, false)

            val rightModifier = f1_2.a(fillWidth)
            composer.U(-483455358)
            val rightPolicy: k0 = u_2.a(columnArrangement, columnAlignment, composer)
            composer.U(-1323940314)
            val rightKeyHash = composer.P
            val rightLocals: p1_2 = composer.p()
            val rightContent = androidx.compose.ui.layout.a_2.i(rightModifier)
            if (!hasValidApplier) {
                kotlin.jvm.internal.l_2.o()
            }
            composer.X()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.j0()
            }
            dh.m_2.R(composer, rightPolicy, setMeasurePolicy)
            dh.m_2.R(composer, rightLocals, setLocals)
            if (composer.O || composer.K() != rightKeyHash) {
                q4.c_2.t(rightKeyHash, composer, rightKeyHash, setKeyHash)
            }
            q4.c_2.v(0, rightContent, k2_2(composer), composer, 2058660585)
            com.bumptech.glide.c_2.r(dh.m_2.T(R.string.ready_to_print, composer), null, composer, 0, 2)
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.c(modifier, paddingSmall), composer)
            com.bumptech.glide.c_2.r(dh.m_2.T(R.string.ready_to_submit, composer), null, composer, 0, 2)
            q4.c_2.A(composer, false, true, false, false)
            // The second closing call ends the feature row itself, because the right column is its
            // last child.
            q4.c_2.A(composer, false, true, false, false)

            // Divider
            wd.b_2.b(androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.a_2.q(modifier, paddingLarge, paddingSmall).k(fillWidth), 1f),
                0.0f, s_2.b(s_2.b, 0.04f), composer, 390, 2)

            // Row with the saved images
            val imagesModifier = androidx.compose.foundation.layout.a_2.q(modifier, paddingLarge, paddingSmall).k(fillWidth)
            composer.U(693286680)
            val imagesPolicy: k0 = e1_2.a(rowArrangement, rowAlignment, composer)
            composer.U(-1323940314)
            val imagesKeyHash = composer.P
            val imagesLocals: p1_2 = composer.p()
            val imagesContent = androidx.compose.ui.layout.a_2.i(imagesModifier)
            if (!hasValidApplier) {
                kotlin.jvm.internal.l_2.o()
            }
            composer.X()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.j0()
            }
            dh.m_2.R(composer, imagesPolicy, setMeasurePolicy)
            dh.m_2.R(composer, imagesLocals, setLocals)
            if (composer.O || composer.K() != imagesKeyHash) {
                q4.c_2.t(imagesKeyHash, composer, imagesKeyHash, setKeyHash)
            }
            q4.c_2.v(0, imagesContent, k2_2(composer), composer, 2058660585)
            composer.U(-324845046)
            // Images are drawn in list order. An empty list still emits the row, just without
            // children.
            savedImages.forEachIndexed { index, savedImage ->
                e3.b_2.a(savedImage.savedUri, null, f1_2.a(androidx.compose.foundation.layout.d_2.a),
                    null, composer, 56, 1016)
                // Spacers go only between images, not after the last one. For example, three
                // images produce gaps after index 0 and index 1, giving two gaps.
                if (index != savedImages.size - 1) {
                    androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.j(modifier, paddingSmall), composer)
                }
            }
            q4.c_2.A(composer, false, false, true, false)
            composer.t(false)
            // A final 8f spacer under the images row pads the bottom of the card before the outer
            // column is closed.
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.c(modifier, paddingSmall), composer)
            q4.c_2.A(composer, false, true, false, false)
        }
        // The return value carries nothing; the card exists only through the calls made on the
        // composer.
        return Unit
    }
}
