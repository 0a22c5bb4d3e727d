/*
 * Exposes factories as companion properties: two lambdas create a new Epoxy controller per call,
 * and defaultFontsFactory builds a new list of preset text styles per call, which those
 * controllers show and select by id.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.graphics.Color
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

class AddTextFactory{

    companion object {
        /**
         * Each invocation returns a new controller, so screens that call it do not share selection
         * or callbacks.
         */
        val textControllerFactory: Function0<AddTextController> = { AddTextController() }
        val allStylesFactory: Function0<AddTextAllStyleController> = { AddTextAllStyleController() }
        /**
         * Yields 16 presets, which the controllers build in this order. Ids act as Epoxy model ids
         * and selection keys, so each must stay unique and differ from "item_more". Ids need not
         * match the shown name, so "bungee_shade" is labelled "3D", and renaming a label leaves
         * selection untouched. "Hand\nwriting" carries a newline that splits that label onto two
         * lines. Entries that omit type or isBackgroundSelected, such as "base", take TextItem's
         * defaults; only "all_caps" sets isBackgroundSelected. parseColor runs on every call and
         * turns these "#RRGGBB" strings into opaque colors.
         */
        val defaultFontsFactory: Function0<List<TextItem>> = {
            listOf(
                    TextItem(
                            id = "base",
                            name = "Base",
                            size = 20f,
                            color = Color.BLACK,
                            fontRes = R.font.inter_medium,
                            background = Color.WHITE
                    ),
            TextItem(
                id = "headline",
                name = "Headline",
                size = 20f,
                color = Color.parseColor("#4014EF"),
                fontRes = R.font.oswald_medium,
                type = 1,
                background = Color.WHITE,
            ),
            TextItem(
                id = "all_caps",
                name = "ALL CAPS",
                size = 14f,
                color = Color.BLACK,
                fontRes = R.font.plusjakartasans_semi_bold,
                type = 1,
                background = Color.parseColor("#EEEEEE"),
                isBackgroundSelected = true
            ),
            TextItem(
                id = "sleek",
                name = "Sleek",
                size = 22f,
                color = Color.WHITE,
                fontRes = R.font.plusjakartasans_semi_bold,
                type = 1,
                background = Color.parseColor("#6DAE43")
            ),
            TextItem(
                id = "line",
                name = "Line",
                size = 20f,
                color = Color.parseColor("#8204FF"),
                fontRes = R.font.bungeeoutline_regular,
                type = 0,
                background = Color.parseColor("#FEE4FF"),
            ),
            TextItem(
                id = "bungee_shade",
                name = "3D",
                size = 24f,
                color = Color.parseColor("#46FFD3"),
                fontRes = R.font.bungeeshade_regular,
                type = 0,
                background = Color.BLACK,
            ),
            TextItem(
                id = "cherry_bomb",
                name = "Bubbies",
                size = 18f,
                color = Color.WHITE,
                fontRes = R.font.cherrybombone_regular,
                type = 0,
                background = Color.parseColor("#FF59BD"),
            ),
            TextItem(
                id = "iceiel_albra",
                name = "Fashion",
                size = 18f,
                color = Color.WHITE,
                fontRes = R.font.icielalbra_lightitalic,
                type = 0,
                background = Color.parseColor("#96533E"),
            ),
            TextItem(
                id = "foldit_variablefont",
                name = "Sharpen",
                size = 28f,
                color = Color.parseColor("#0047FF"),
                fontRes = R.font.foldit_variablefont_wght,
                type = 0,
                background = Color.parseColor("#E1EDFF"),
            ),
            TextItem(
                id = "copwriter",
                name = "copywriter",
                size = 10f,
                color = Color.BLACK,
                fontRes = R.font.robotomono_regular,
                type = 1,
                background = Color.WHITE,
            ),
            TextItem(
                id = "greate_vibe",
                name = "Gentles",
                size = 22f,
                color = Color.parseColor("#FD5674"),
                fontRes = R.font.greatvibes_regular,
                type = 0,
                background = Color.parseColor("#FFF1ED"),
            ),
            TextItem(
                id = "electrolize",
                name = "Futuristic",
                size = 16f,
                color = Color.BLACK,
                fontRes = R.font.electrolize_regular,
                type = 0,
                background = Color.parseColor("#FFF736"),
            ),
            TextItem(
                id = "neon",
                name = "Neon",
                size = 22f,
                color = Color.parseColor("#9CFF6D"),
                fontRes = R.font.neonderthaw_regular,
                type = 0,
                background = Color.parseColor("#052C0E"),
            ),
            TextItem(
                id = "mansalva",
                name = "Hand\nwriting",
                size = 16f,
                color = Color.BLACK,
                fontRes = R.font.mansalva_regular,
                type = 0,
                background = Color.parseColor("#FEFBE8"),
            ),
            TextItem(
                id = "graviti",
                name = "Graffiti",
                size = 20f,
                color = Color.parseColor("#FF4003"),
                fontRes = R.font.sedgwickave_regular,
                type = 0,
                background = Color.WHITE,
            ),
            TextItem(
                id = "robot",
                name = "Robot",
                size = 22f,
                color = Color.WHITE,
                fontRes = R.font.vt323_regular,
                type = 0,
                background = Color.parseColor("#8370FA"),
            ),
            )
        }
    }
}
