package app.callbacks

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import androidx.navigation.NavController
import java.util.Stack
import kotlin.jvm.internal.Lambda
import app.insertlayer.InsertNewLayerBottomSheetFragment
import premium.PremiumInfo
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.AutoAiToolView
import ixvelio.app.remove.customview.IxveLioPadView
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab
import app.template.ui.TemplateCategoryFragment
import app.graphic.TextGraphicView
import textstyle.applyTextStyle
import app.ui.AppColors
import toolbar.ToolbarComposableSingletons
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.IconButton

/**
 * Two-argument lambda shared by many call sites: [kind] selects the body and
 * [target] holds the captured value.
 */
@Suppress("UNCHECKED_CAST")
class DispatchingLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 16 left this group: they were copies of library code that the libraries
            // serve themselves (Compose animation's enter/exit and alignment-offset lambdas, the
            // Recomposer and snapshot change observers, Modifier materialization, ComposeView
            // content, paging's hint merge, Epoxy paging3's item-model builders and diff posting,
            // kotlin-reflect's annotation-target check and kotlinx.coroutines' SafeCollector
            // context check).
            17 -> {
                notifySelection(arg1 as String, arg2 as Boolean)
                Unit
            } // AutoAiToolView
            18 -> {
                notifySelection(arg1 as String, arg2 as Boolean)
                Unit
            } // IxveLioPadView
            19 -> {
                composeContent(arg1 as Composer, (arg2 as Number).toInt())
                Unit
            }
            20 -> {
                composeContent(arg1 as Composer, (arg2 as Number).toInt())
                Unit
            }

            22 -> {
                val newText = arg1 as String
                val newItem = arg2 as TextStyleBuilder
                val editor = target as TextGraphicView
                editor.objectView.setText(newText)
                editor.styleBuilder = newItem
                applyTextStyle(editor.objectView, newItem)
                Unit
            }

            // Kinds 23 and 24 left this group: the photo editor's FilterMenuView and
            // StickerMenuView now build their controllers' callbacks themselves.

            25 -> {
                composeContent(arg1 as Composer, (arg2 as Number).toInt())
                Unit
            }

            26 -> {
                onStacksChanged(arg1 as Stack<*>, arg2 as Stack<*>)
                Unit
            }

            27 -> {
                onStacksChanged(arg1 as Stack<*>, arg2 as Stack<*>)
                Unit
            }

            28 -> {
                // The page change is animated, and the same position indexes `tabs`, so both must
                // have matching order and size.
                val position = (arg2 as Number).toInt()
                val menuMain = target as InsertNewLayerBottomSheetFragment
                (menuMain.binding.viewpager as ViewPager2).setCurrentItem(position, true)
                val selectedTab = menuMain.tabs[position] as InsertLayerTab
                bundleOf("tab" to menuMain.getString(selectedTab.title))
                Unit
            }

            else -> {
                val template = arg1 as Template
                val picker = target as TemplateCategoryFragment
                // The decompiled repository call for this template id (wd.b_2.A(repository, id).a(),
                // an R8 helper with no counterpart in the tree) is dropped; its result was unused.
                picker.selectTemplate(template)
                Unit
            }
        }
    }

    fun notifySelection(maskId: String, selected: Boolean) {
        when (kind) {
            17 -> {
                val view = target as AutoAiToolView
                view.onObjectSelect?.invoke(listOf(maskId), selected)
                view.updateSelectAllButton()
            }
            else -> (target as IxveLioPadView).toggleMaskSelect?.invoke(maskId, selected)
        }
    }

    fun onStacksChanged(undoStack: Stack<*>, redoStack: Stack<*>) {
        when (kind) {
            26 -> {
                val fragment = target as RemoveBackgroundMainEditorFragment
                // The buttons are refreshed before the view model receives the new stack
                // references.
                fragment.updateButtons()
                fragment.viewModel.undoStack = undoStack
                fragment.viewModel.redoStack = redoStack
            }
            else -> {
                val activity = target as MelvoVanRemoveBackgroundMainEditorActivity
                activity.updateButtonStates()
                activity.toolViewModel.undoBrush = undoStack as Stack<Any>
                activity.toolViewModel.redoBrush = redoStack as Stack<Any>
            }
        }
    }

    /**
     * The composable kinds. Each body is a composable lambda run with the composer and changed
     * flags this group was called with; the Compose compiler adds the groups and the skip check
     * that the decompiled bodies spelled out.
     */
    fun composeContent(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (kind) {
            // The toolbar's navigation icon: a click goes back on the captured navigation
            // controller.
            19 -> {
                {
                    val navController = target as NavController
                    IconButton(
                        onClick = { navController.popBackStack() },
                        content = ToolbarComposableSingletons.iconContent
                    )
                }
            }

            20 -> {
                {
                    val text = target as String
                    Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text, color = Color.White, fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }

            // Kind 21 (HomeComposeActivity's former setContent body with its composition locals)
            // left this group: the activity now composes IxveLioTheme { RootScaffold(...) } itself.

            else -> {
                {
                    val plan = target as PremiumInfo
                    Column(
                        Modifier.fillMaxWidth().padding(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        val typography = MaterialTheme.typography
                        Text(
                            stringResource(R.string.premium_plan_purchased_subtitle), color = AppColors.SecondaryText,
                            style = typography.labelMedium
                        )
                        // The plan name is passed as the single format argument of the subscription
                        // string.
                        val title = if (plan.isLifetime) {
                            stringResource(R.string.premium_plan_lifetime_title)
                        } else {
                            stringResource(R.string.premium_plan_current_subscription, plan.subscriptionType)
                        }
                        // Three colors form the gradient applied to the title style below.
                        val gradientColors = listOf(
                            Color(4286054375L),
                            Color(4280840703L),
                            Color(4293283839L)
                        )
                        Text(
                            title,
                            style = typography.titleLarge.copy(brush = Brush.linearGradient(gradientColors))
                        )
                    }
                }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
