/*
 * Routes many unrelated callbacks through one Lambda object. The integer kind picks a branch, and
 * extra and owner hold the two values that branch reads, each cast to the type that branch
 * expects. The one-argument invoke is the entry point: it casts its argument and either handles
 * the case inline or forwards to handleDialog, buildNavGraph, invoke(String) or invoke(Boolean),
 * and each of these switches on kind again. Kinds 0, 1, 2 and 4 look up descriptors for reflected
 * Java and Kotlin classes, and kind 3 reads an indexed cache. The other kinds handle dialogs,
 * snacks, navigation graphs, loading states and ad or paywall results in activities and fragments.
 * If kind does not match the runtime types of extra, owner or the argument, the first cast throws
 * ClassCastException.
 */
package app.rentato

import am.CacheEntry
import am.IndexedCache
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.lanrevan.BaseToolActivity
import bm.KotlinClassResult
import app.lazyview.SnackConfig
import app.lazyview.SnackMessage
import app.lazyview.ToastStyle
import c3.BundleHelpers
import ce.AnalyticsHolder
import cm.HeaderKind
import dd.SwitchClickCallback
import diskcache.DiskCache
import dm.EnumEntryData
import e3.AndroidxHelpers
import ej.SharedHelpers
import f1.FocusInfo
import app.uistate.EmptyLoadingState
import app.uistate.ErrorState
import app.uistate.LoadingState
import app.uistate.LoadingUiState
import app.uistate.ProgressLoadingState
import app.util.IxveLioUtils
import app.binding.VelvaVelOnboardingBinding
import ui.lifecycle.BaseFragment
import i6.ArgumentBuilder
import i6.GraphBuilder
import i6.HostController
import i6.NamedArgument
import i6.ResolverContext
import im.ClassIdentifier
import im.Identifier
import app.lanrivel.RemoveObjectClickListener
import app.ad.bridge.PendingWrite
import kl.EmptySource
import kotlin.jvm.internal.Lambda
import ln.TaskScope
import app.handler.MainHandlerDispatcher
import app.home.popup.HomepageNavigator
import n0.ModalSheetState
import n7.EnumEntryIndex
import nl.AccessorProperty
import nl.EnumEntryDescriptor
import app.onboarding.ServiceArgumentConfig
import p0.FloatState
import p0.MutableState
import pl.LoadedKotlinClass
import pm.DescriptorIds
import ql.ReflectClassIds
import ql.ReflectedJavaClass
import ql.ReflectedJavaField
import sync.OwnedLock
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.VelvaVelSwitchView
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment
import ixvelio.app.remove.screen.removebg.crop.CropRetryAction
import ixvelio.app.remove.screen.removebg.crop.CropRetryTask
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editbackground.ReloadAction
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import sync.OwnedLock as _unusedOwnedLockAlias
import uk.Callback0
import uk.Callback1
import uk.Callback2
import vl.ResolverLambda
import wd.LookupResult
import x0.ComposableBlock
import xm.DeserializedClass
import xm.LazyAnnotations
import yi.KotlinClassReader
import ym.LockedLazyValue
import ym.LockingStorage
import ym.RequiredLazyValue
import app.compose.CountryAwareViewModel
import app.compose.ExpandSheetTask
import app.compose.HomeNavGraphContent
import app.ui.SurveyScreenContent
import ze.PaywallIntents
import app.analytics.AnalyticsEvent

// One callback object for many call sites: `kind` selects the behaviour,
// `extra` and `owner` carry the two captured values of that call site.
class ActionCallback(
    @JvmField val kind: Int,
    @JvmField val extra: Any?,
    @JvmField val owner: Any?
) : Lambda<Any?>(1), Callback1 {

    /**
     * Fixes kind to 1, the nested-class or enum-entry lookup, so extra holds the ResolverContext
     * and owner holds the ClassMemberScope, matching the casts in that branch.
     */
    constructor(scope: ClassMemberScope, context: ResolverContext) : this(1, context, scope)

    /**
     * Every branch dismisses the dialog first, and a null dialog is tolerated through the safe
     * call. It then reads the action from the ErrorState held in owner and hands it to the screen
     * held in extra.
     */
    fun handleDialog(dialog: Dialog?) {
        when (kind) {
            8 -> {
                dialog?.dismiss()
                (extra as BaseToolActivity).onErrorAction((owner as ErrorState).action)
            }
            25 -> {
                dialog?.dismiss()
                val fragment = extra as CropImageFragment
                val action = (owner as ErrorState).action
                // Only a CropRetryAction carries the crop Rect; with any other action, the dialog
                // just closes and nothing is retried.
                if (action is CropRetryAction) {
                    val viewModel = fragment.viewModel()
                    val rect: Rect = action.rect
                    // Starts CropRetryTask with the rect and the fragment's view model, in the
                    // scope returned by AndroidxHelpers.viewModelScope for that view model.
                    SharedHelpers.launch(
                        AndroidxHelpers.viewModelScope(viewModel), null, 0,
                        CropRetryTask(rect, viewModel, null), 3
                    )
                }
            }
            26 -> {
                dialog?.dismiss()
                val fragment = extra as EditBackgroundFragment
                val action = (owner as ErrorState).action
                // Only a ReloadAction triggers retry on the edit-background view model; other
                // actions only close the dialog.
                if (action is ReloadAction) {
                    fragment.viewModel().retry()
                }
            }
            else -> {
                // Kind 27 lands here. Unlike kinds 25 and 26, the action is not filtered by type,
                // and the fragment's onErrorAction decides what to do with it.
                dialog?.dismiss()
                val fragment = extra as RemoveBackgroundMainEditorFragment
                val action = (owner as ErrorState).action
                fragment.onErrorAction(action)
            }
        }
    }

    /**
     * For kind 14, extra is the home activity and owner is the nav controller. Kind 21 reaches the
     * else branch, where extra is the nav controller and owner is the finish callback. Each route
     * string is passed to com.bumptech.glide.d_2.L together with a ComposableBlock that wraps its
     * content.
     */
    fun buildNavGraph(builder: GraphBuilder) {
        when (kind) {
            14 -> {
                val activity = extra as NorviTraHomeComposeActivity
                val navController = owner as HostController
                // The same content class is built twice with the same activity and controller,
                // told apart only by its last argument, 0 for the home route and 1 for the
                // photo-picker route.
                val homeContent = HomeNavGraphContent(activity, navController, 0)
                com.bumptech.glide.d_2.L(builder, "home", null, ComposableBlock(-67343201, homeContent, true), 126)
                val pickerContent = HomeNavGraphContent(activity, navController, 1)
                com.bumptech.glide.d_2.L(builder, "id_photo_picker", null, ComposableBlock(-1116899640, pickerContent, true), 126)
            }
            else -> {
                val navController = extra as HostController
                val surveyContent = SurveyScreenContent(navController, 2)
                com.bumptech.glide.d_2.L(builder, "survey", null, ComposableBlock(-348340034, surveyContent, true), 126)
                // ServiceArgumentConfig configures a fresh ArgumentBuilder before build, so the
                // walkthrough route declares an argument for its {service} placeholder.
                val argumentConfig = ServiceArgumentConfig.INSTANCE
                val argumentBuilder = ArgumentBuilder()
                argumentConfig.invoke(argumentBuilder)
                val argument = argumentBuilder.builder.build()
                val arguments = com.facebook.internal.y_2.A0(NamedArgument(argument))
                val onFinish = owner as Callback0
                // The walkthrough content captures both the finish callback from owner and the nav
                // controller from extra.
                val walkthroughContent = androidx.navigation.compose.t_2(1, onFinish, navController)
                com.bumptech.glide.d_2.L(
                    builder, "walk_though/{service}", arguments,
                    ComposableBlock(-897184907, walkthroughContent, true), 124
                )
            }
        }
    }

    /**
     * Branches 0 to 4 return a computed value (a collection, a descriptor or a cache entry), which
     * may be null. Kind 17 returns the view binding it builds, and the rest return Unit. Kinds
     * outside 0 to 28 fall to the last branch and are treated as a Boolean callback.
     */
    override fun invoke(o: Any?): Any? {
        // Stays null when a lookup branch finds nothing, so the caller receives null.
        var result: Any? = null
        when (kind) {
            0 -> {
                val accessorName = o as Identifier
                val property = extra as AccessorProperty
                val collection: Collection<*>
                // When the requested name is the property's own name, only the property is used,
                // wrapped by y_2.A0, and the scope is not searched.
                if (property.name == accessorName) {
                    collection = com.facebook.internal.y_2.A0(property) as Collection<*>
                } else {
                    val scope = owner as ClassMemberScope
                    val list = ClassMemberScope.findAccessors(scope, accessorName)
                    // Inherited accessors come first in the returned collection, followed by those
                    // found directly in the scope.
                    collection = ClassMemberScope.findInheritedAccessors(scope, accessorName) + list
                }
                return collection
            }
            1 -> {
                val name = o as Identifier
                val scope = owner as ClassMemberScope
                // Names listed as inner classes are resolved as nested Java classes; only other
                // names are tried as enum entries. A name in both sets is therefore never treated
                // as an enum entry.
                val contains = (scope.innerClassNames.invoke() as Set<*>).contains(name)
                if (!contains) {
                    // A name with no enum-entry field leaves result null.
                    val field = (scope.enumEntryFields.invoke() as Map<*, *>)[name] as ReflectedJavaField?
                    if (field != null) {
                        val context = extra as ResolverContext
                        val storage = context.storageManager()
                        // The entry's member names are computed lazily under the context's locking
                        // storage, not when the descriptor is created.
                        val memberNames = MemberScopeLambda(scope, 2)
                        val lazyValue = LockedLazyValue(storage as LockingStorage, memberNames)
                        result = EnumEntryDescriptor.create(
                            context.storageManager(), scope.ownerDescriptor, name, lazyValue,
                            SharedHelpers.resolveAnnotations(context, field),
                            context.components.sourceFactory.source(field)
                        )
                    }
                } else {
                    val context = extra as ResolverContext
                    val classFinder = context.components.classFinder
                    // The owner descriptor must have a class id; otherwise the !! throws
                    // NullPointerException.
                    val classId = DescriptorIds.classIdOf(scope.ownerDescriptor)!!
                    val nestedId = classId.nested(name)
                    val packageName = nestedId.packageName()
                    // Builds the JVM binary name by joining nested segments with '$'. For package
                    // a.b and relative name Outer.Inner this gives a.b.Outer$Inner; in the root
                    // package it is just Outer$Inner.
                    val relativeName = nestedId.relativeName().asString().replace('.', '$')
                    val className = if (!packageName.isRoot()) packageName.asString() + "." + relativeName else relativeName
                    // If the class loader cannot find the class, there is no Java class and result
                    // stays null.
                    val found = com.facebook.internal.y_2.e1(classFinder.classLoader, className)
                    val javaClass = if (found != null) ReflectedJavaClass(found) else null
                    if (javaClass != null) {
                        result = LazyJavaClass(context, scope.ownerDescriptor, javaClass, null)
                    }
                }
                return result
            }
            2 -> {
                val request = o as ClassLookupRequest
                val packageScope = extra as PackageMemberScope
                // The requested class id combines the package fragment's name with the short name
                // from the request.
                val classId = ClassIdentifier(packageScope.packageFragment.fqName, request.name)
                val context = owner as ResolverContext
                var javaClass = request.javaClass
                val kotlinClassResult: KotlinClassResult?
                if (javaClass != null) {
                    val kotlinClassFinder = context.components.kotlinClassFinder
                    val className = (javaClass as ReflectedJavaClass).fqName().asString()
                    val found = com.facebook.internal.y_2.e1(kotlinClassFinder.classLoader, className)
                    kotlinClassResult = if (found != null) {
                        val loaded = KotlinClassReader.create(found)
                        // KotlinClassReader.create may return null; in that case there is no
                        // Kotlin class result and only the Java fallback can apply.
                        if (loaded != null) KotlinClassResult(loaded) else null
                    } else {
                        null
                    }
                } else {
                    kotlinClassResult = context.components.kotlinClassFinder.findKotlinClass(classId)
                }
                val kotlinClass = kotlinClassResult?.kotlinClass
                val foundId = if (kotlinClass == null) null else ReflectClassIds.classIdOf((kotlinClass as LoadedKotlinClass).klass)
                // Only top-level (non-nested, non-local) classes are resolved here
                if (foundId == null || foundId.relativeFqName.parent().isRoot() && !foundId.isLocal) {
                    // LookupNotFound is the default. It remains when there is no Kotlin class or
                    // when deserialization produces no descriptor.
                    var lookup: LookupResult = LookupNotFound.INSTANCE
                    if (kotlinClass != null) {
                        val loadedClass = kotlinClass as LoadedKotlinClass
                        // Only a class header is deserialized. Any other header kind marks the
                        // lookup synthetic, which ends in a null result without trying Java.
                        if (loadedClass.header.kind == HeaderKind.CLASS) {
                            val resolver = packageScope.context.components.descriptorResolver
                            val classData = resolver.resolveClass(kotlinClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                val components = resolver.components()
                                val id = ReflectClassIds.classIdOf(loadedClass.klass)
                                // Deserialization uses the id read from the loaded class itself,
                                // not the requested classId.
                                components.classDeserializer.deserialize(id, classData)
                            }
                            if (descriptor != null) {
                                lookup = LookupFound(descriptor)
                            }
                        } else {
                            lookup = LookupSynthetic.INSTANCE
                        }
                    }
                    if (lookup is LookupFound) {
                        result = lookup.descriptor
                    } else if (lookup !is LookupSynthetic) {
                        if (lookup !is LookupNotFound) {
                            // Reached only by a LookupResult subtype other than the three handled
                            // here.
                            throw androidx.fragment.app.z_2(15)
                        }
                        // Without a Java class from the request, one is loaded by binary name as
                        // in kind 1; for package p and relative name Outer.Inner, the loader is
                        // asked for p.Outer$Inner.
                        if (javaClass == null) {
                            val classFinder = context.components.classFinder
                            val packageName = classId.packageName()
                            val relativeName = classId.relativeName().asString().replace('.', '$')
                            val className = if (!packageName.isRoot()) packageName.asString() + "." + relativeName else relativeName
                            val found = com.facebook.internal.y_2.e1(classFinder.classLoader, className)
                            javaClass = if (found != null) ReflectedJavaClass(found) else null
                        }
                        val fqName = if (javaClass == null) null else (javaClass as ReflectedJavaClass).fqName()
                        // The Java class is accepted only if it sits directly in this package. A
                        // root name, or a name whose parent differs from the fragment's name (such
                        // as a nested class), leaves result null.
                        if (fqName != null && !fqName.isRoot() && fqName.parent() == packageScope.packageFragment.fqName) {
                            result = LazyJavaClass(context, packageScope.packageFragment, javaClass, null)
                        }
                    }
                }
                return result
            }
            3 -> {
                // Kind 3 reads a cache slot by index. A null slot is answered by calling the owner
                // callback with the same index, and nothing here writes that value back into
                // entries.
                val index = (o as Number).toInt()
                val entry = (extra as IndexedCache).entries.get(index) as CacheEntry?
                return entry ?: (owner as Callback1).invoke(index) as CacheEntry
            }
            4 -> {
                val name = o as Identifier
                val entryIndex = extra as EnumEntryIndex
                // Unknown names give a null result. Known names become enum entry descriptors that
                // share the index's member names, load their annotations lazily and use an empty
                // source.
                val entryData = (entryIndex.entries as Map<*, *>)[name] as EnumEntryData?
                if (entryData != null) {
                    val deserializedClass = owner as DeserializedClass
                    result = EnumEntryDescriptor.create(
                        deserializedClass.context.storageManager(), deserializedClass, name,
                        entryIndex.memberNames as RequiredLazyValue,
                        LazyAnnotations(deserializedClass.context.storageManager(), ResolverLambda(6, deserializedClass, entryData)),
                        EmptySource.INSTANCE
                    )
                }
                return result
            }
            // Kinds 5 and 6 share this inner switch. Kind 5 removes the owner Runnable from the
            // dispatcher's handler, so a pending post of it does not run. Kind 6 takes the else
            // path and releases the OwnedLock with owner as argument.
            5 -> {
                when (kind) {
                    5 -> (extra as MainHandlerDispatcher).handler.removeCallbacks(owner as Runnable)
                    else -> (extra as OwnedLock).release(owner)
                }
                return Unit
            }
            6 -> {
                when (kind) {
                    5 -> (extra as MainHandlerDispatcher).handler.removeCallbacks(owner as Runnable)
                    else -> (extra as OwnedLock).release(owner)
                }
                return Unit
            }
            7 -> {
                val cache = extra as DiskCache
                val write = owner as PendingWrite
                // The write is failed while holding the DiskCache monitor, so it cannot interleave
                // with other code that synchronizes on the same cache object.
                synchronized(cache) {
                    write.fail()
                }
                return Unit
            }
            8 -> {
                // Kinds 8, 25, 26 and 27 all forward to handleDialog, which switches on kind
                // again.
                handleDialog(o as Dialog?)
                return Unit
            }
            9 -> {
                // Kinds 9, 13, 15 and 20 forward the nullable String to invoke(String).
                invoke(o as String?)
                return Unit
            }
            10 -> {
                // Kind 10 receives the snack's parent ViewGroup. It places the message below the
                // status bar, plays the open animation and schedules dismissal.
                val view = o as ViewGroup
                val snack = extra as SnackMessage
                val messageView = snack.snackMessageView
                val activity = owner as Activity
                messageView.layoutParams = (messageView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    val spaceSmall = messageView.context.resources.getDimensionPixelSize(R.dimen.space_small)
                    val statusBarMargin = messageView.context.resources
                        .getDimensionPixelSize(R.dimen.snack_message_margin_status_bar)
                    val rect = Rect()
                    // When the window is laid out, the visible frame's top is the status bar
                    // inset. For example, a top of 63 px gives a top margin of
                    // snack_message_margin_status_bar plus 63.
                    activity.window.decorView.getWindowVisibleDisplayFrame(rect)
                    var top = rect.top
                    if (top <= 0) {
                        // Fall back to the system status bar height when the frame is not laid out yet
                        val resources = activity.resources
                        // Looks up the platform status_bar_height dimension by name. An identifier
                        // of 0 or below means it was not found, and the app's own
                        // status_bar_height dimen is used instead.
                        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
                        top = resources.getDimensionPixelSize(if (identifier <= 0) R.dimen.status_bar_height else identifier)
                    }
                    // Left, right and bottom margins are all space_small; only the top margin adds
                    // the status bar offset.
                    setMargins(
                        spaceSmall, statusBarMargin + top,
                        messageView.context.resources.getDimensionPixelSize(R.dimen.space_small),
                        messageView.context.resources.getDimensionPixelSize(R.dimen.space_small)
                    )
                }
                snack.snackMessageView.startAnimation(snack.openAnimation)
                // dismissRunnable is posted on the parent view, so it runs after durationMillis
                // milliseconds unless it is removed from that view's queue first.
                view.postDelayed(snack.dismissRunnable, snack.durationMillis)
                return Unit
            }
            11 -> {
                // Kinds 11, 16, 18, 19, 23 and 24 forward the Boolean to invoke(Boolean); so does
                // every kind that this switch does not match.
                invoke(o as Boolean)
                return Unit
            }
            12 -> {
                // The sheet expands only when focus is gained; losing focus does nothing.
                if ((o as FocusInfo).isFocused()) {
                    SharedHelpers.launch(extra as TaskScope, null, 0, ExpandSheetTask(owner as ModalSheetState, null), 3)
                }
                return Unit
            }
            13 -> {
                invoke(o as String?)
                return Unit
            }
            14 -> {
                // Kinds 14 and 21 add their routes to the navigation graph through buildNavGraph.
                buildNavGraph(o as GraphBuilder)
                return Unit
            }
            15 -> {
                invoke(o as String?)
                return Unit
            }
            16 -> {
                invoke(o as Boolean)
                return Unit
            }
            17 -> {
                val view = o as View
                // id always holds the view currently being looked up, so when a lookup returns
                // null the exception names the first missing view.
                var id = R.id.layout_super_erase_onboarding
                val onboardingLayout = AndroidxHelpers.findChildView(R.id.layout_super_erase_onboarding, view) as FrameLayout?
                if (onboardingLayout != null) {
                    id = R.id.onboarding_super_erase_arrow
                    val arrow = AndroidxHelpers.findChildView(R.id.onboarding_super_erase_arrow, view) as ImageView?
                    if (arrow != null) {
                        id = R.id.onboarding_super_erase_switch_view
                        val switchView = AndroidxHelpers.findChildView(
                            R.id.onboarding_super_erase_switch_view,
                            view
                        ) as VelvaVelSwitchView?
                        if (switchView != null) {
                            // With all three views present, the binding is built. The switch's
                            // clicks are wired to a SwitchClickCallback holding the extra callback
                            // and the activity, and taps on the root go to a
                            // RemoveObjectClickListener.
                            val binding = VelvaVelOnboardingBinding(view as ConstraintLayout, onboardingLayout, arrow, switchView)
                            val onSwitchClick = extra as Callback1
                            val activity = owner as RemoveObjectActivity
                            switchView.setOnSwitchClickListener(SwitchClickCallback(6, onSwitchClick, activity))
                            binding.root().setOnClickListener(RemoveObjectClickListener(activity, 4))
                            return binding
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                // Reached only when one of the three required children is missing.
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            18 -> {
                invoke(o as Boolean)
                return Unit
            }
            19 -> {
                invoke(o as Boolean)
                return Unit
            }
            20 -> {
                invoke(o as String?)
                return Unit
            }
            21 -> {
                buildNavGraph(o as GraphBuilder)
                return Unit
            }
            22 -> {
                // Kind 22 converts the number to a float (an Int 1 becomes 1.0f), stores it in the
                // FloatState, then sets the boolean state in owner to false.
                val fraction = (o as Number).toFloat()
                (extra as FloatState).setFloat(fraction)
                (owner as MutableState<Boolean>).value = false
                return Unit
            }
            23 -> {
                invoke(o as Boolean)
                return Unit
            }
            24 -> {
                invoke(o as Boolean)
                return Unit
            }
            25 -> {
                handleDialog(o as Dialog?)
                return Unit
            }
            26 -> {
                handleDialog(o as Dialog?)
                return Unit
            }
            27 -> {
                handleDialog(o as Dialog?)
                return Unit
            }
            28 -> {
                // Kind 28 maps loading states onto the host activity. LoadingState shows the
                // loader with an empty message, ProgressLoadingState shows it with the text of
                // messageRes, and EmptyLoadingState hides it through owner. Any other state is
                // ignored.
                val state = o as LoadingUiState
                if (state is LoadingState) {
                    val fragment = extra as BaseFragment
                    val cancelable = state.cancelable
                    // The safe cast skips showing when the fragment has no activity or its
                    // activity is not a BaseToolActivity.
                    val activity = fragment.activity
                    (activity as? BaseToolActivity)?.showLoading("", cancelable)
                } else if (state is ProgressLoadingState) {
                    val fragment = extra as BaseFragment
                    val message = fragment.getString(state.messageRes)
                    val cancelable = state.cancelable
                    val activity = fragment.activity
                    (activity as? BaseToolActivity)?.showLoading(message, cancelable)
                } else if (state is EmptyLoadingState) {
                    (owner as BaseToolActivity).hideLoading()
                }
                return Unit
            }
            else -> {
                invoke(o as Boolean)
                return Unit
            }
        }
    }

    /**
     * Handles the kinds that take a String. Kind 20, and any other kind not named here, reaches
     * the else branch. text may be null in every branch.
     */
    fun invoke(text: String?) {
        when (kind) {
            // Passes the SaveImageResult captured in owner, together with text, to the
            // two-argument callback in extra.
            9 -> (extra as Callback2).invoke(owner as SaveImageResult, text)
            // Resets the boolean state first, then forwards text only when it is non-null, so a
            // null text just resets the state.
            13 -> {
                (owner as MutableState<Boolean>).value = false
                if (text != null) {
                    (extra as Callback1).invoke(text)
                }
            }
            // The country view model receives text even when it is null, and the boolean state is
            // reset afterwards.
            15 -> {
                (extra as CountryAwareViewModel).selectCountry(text)
                (owner as MutableState<Boolean>).value = false
            }
            else -> {
                (extra as HomepageNavigator).onServiceSelected(text)
                // After the navigator handles the choice, the click is logged through the
                // analytics SDK with the chosen service under the key service_mode.
                val bundle = BundleHelpers.bundleOf("service_mode" to text)
                AnalyticsHolder.analytics().sdk.zzy("POPUP_SERVICE_SELECTOR_CLICK_SERVICE", bundle)
            }
        }
    }

    /**
     * Handles the kinds that take a Boolean. The else branch covers every kind that the
     * one-argument invoke does not match.
     */
    fun invoke(flag: Boolean) {
        when (kind) {
            // For kinds 11, 18, 23 and 24, true runs the continuation held in extra, and false
            // takes the ad-not-watched path on the activity held in owner.
            11 -> if (flag) {
                (extra as Callback0).invoke()
            } else {
                (owner as NorviTraEditorActivity).onAdNotWatched()
            }
            // Kind 16 ignores flag. It returns the removed-image data under the extra data with
            // result code -1 (Activity.RESULT_OK), then finishes the activity.
            16 -> {
                val activity = extra as NorviTraRemoveBackgroundActivity
                Bundle()
                val intent = Intent()
                intent.putExtra("data", owner as NorviTraRemovedImageData)
                activity.setResult(-1, intent)
                activity.finish()
            }
            18 -> if (flag) {
                (extra as Callback0).invoke()
            } else {
                // When false, a warning snack shows toast_not_watch_ads with ic_warning and three
                // analytics events: launch, auto dismiss and tap close.
                val config = SnackConfig()
                config.style = ToastStyle.WARNING
                val activity = owner as RemoveObjectActivity
                config.message = activity.getString(R.string.toast_not_watch_ads)
                config.iconRes = R.drawable.ic_warning
                config.launchEvent = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                config.autoDismissEvent = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                config.tapCloseEvent = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                SnackMessage.show(SnackMessage(config), activity)
            }
            // Kind 19 acts only when flag is true. extra names the feature and picks how the home
            // activity opens it; unknown names do nothing.
            19 -> if (flag) {
                when (extra as String) {
                    "passport_maker" -> {
                        val activity = (owner as HomepageNavigator).activity
                        // Features handled through ImagePickerActivity send FEATURE and set
                        // SHOULD_SEND_RESULT to false. They differ only in which launcher they
                        // use: passport, picker or restoration.
                        val intent = Intent(activity, ImagePickerActivity::class.java)
                        intent.putExtra("FEATURE", "passport_maker")
                        intent.putExtra("SHOULD_SEND_RESULT", false)
                        activity.passportLauncher.launch(intent)
                    }
                    "editor" -> (owner as HomepageNavigator).activity.launchEditorPicker()
                    "enhance_image" -> (owner as HomepageNavigator).activity.launchEnhancePicker()
                    "remove_text" -> {
                        val activity = (owner as HomepageNavigator).activity
                        val intent = Intent(activity, ImagePickerActivity::class.java)
                        intent.putExtra("FEATURE", "remove_text")
                        intent.putExtra("SHOULD_SEND_RESULT", false)
                        activity.pickerLauncher.launch(intent)
                    }
                    "remove_wire" -> {
                        val activity = (owner as HomepageNavigator).activity
                        val intent = Intent(activity, ImagePickerActivity::class.java)
                        intent.putExtra("FEATURE", "remove_wire")
                        intent.putExtra("SHOULD_SEND_RESULT", false)
                        activity.pickerLauncher.launch(intent)
                    }
                    "anime" -> {
                        // The anime feature starts EffectSelectionActivity directly with
                        // startActivity, not through a result launcher, and sets
                        // extra_is_photo_selected to false.
                        val context: Context = (owner as HomepageNavigator).activity
                        val intent = Intent(context, EffectSelectionActivity::class.java)
                        intent.putExtra("extra_is_photo_selected", false)
                        context.startActivity(intent)
                    }
                    "remove_background" -> (owner as HomepageNavigator).activity.startRemoval()
                    "restoration" -> {
                        val activity = (owner as HomepageNavigator).activity
                        val intent = Intent(activity, ImagePickerActivity::class.java)
                        intent.putExtra("FEATURE", "restoration")
                        intent.putExtra("SHOULD_SEND_RESULT", false)
                        activity.restorationLauncher.launch(intent)
                    }
                    "restyle" -> (owner as HomepageNavigator).activity.launchRestylePicker()
                    "sky_wizard" -> (owner as HomepageNavigator).activity.launchSkyWizardPicker()
                    "remove_object" -> {
                        val activity = (owner as HomepageNavigator).activity
                        val intent = Intent(activity, ImagePickerActivity::class.java)
                        intent.putExtra("FEATURE", "remove_object")
                        intent.putExtra("SHOULD_SEND_RESULT", false)
                        activity.pickerLauncher.launch(intent)
                    }
                    "one_touch" -> {
                        // one_touch uses the remove_object feature and differs from it only by the
                        // extra tab set to auto_ai.
                        val activity = (owner as HomepageNavigator).activity
                        val intent = Intent(activity, ImagePickerActivity::class.java)
                        intent.putExtra("FEATURE", "remove_object")
                        intent.putExtra("SHOULD_SEND_RESULT", false)
                        intent.putExtra("tab", "auto_ai")
                        activity.pickerLauncher.launch(intent)
                    }
                    else -> {}
                }
            }
            // Same warning snack as kind 18, shown on the EditorActivity held in owner.
            23 -> if (flag) {
                (extra as Callback0).invoke()
            } else {
                val config = SnackConfig()
                config.style = ToastStyle.WARNING
                val activity = owner as EditorActivity
                config.message = activity.getString(R.string.toast_not_watch_ads)
                config.iconRes = R.drawable.ic_warning
                config.launchEvent = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                config.autoDismissEvent = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                config.tapCloseEvent = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                SnackMessage.show(SnackMessage(config), activity)
            }
            24 -> if (flag) {
                (extra as Callback0).invoke()
            } else {
                // Same warning snack as kind 18, shown on the ProfilePhotoActivity held in owner.
                val config = SnackConfig()
                config.style = ToastStyle.WARNING
                val activity = owner as ProfilePhotoActivity
                config.message = activity.getString(R.string.toast_not_watch_ads)
                config.iconRes = R.drawable.ic_warning
                config.launchEvent = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                config.autoDismissEvent = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                config.tapCloseEvent = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                SnackMessage.show(SnackMessage(config), activity)
            }
            else -> if (IxveLioUtils.blockUntilDone()) {
                // When IxveLioUtils.blockUntilDone() returns true, flag is not consulted. The
                // stored pending premium action, if any, runs and is then cleared so it cannot run
                // again.
                val activity = extra as LayerEditorActivity
                activity.pendingPremiumAction?.invoke()
                activity.pendingPremiumAction = null
            } else if (flag) {
                // Otherwise, true opens the paywall through premiumLauncher, passing owner as the
                // String argument of PaywallIntents.premiumIntent, and leaves the pending action
                // in place. False only clears the pending action.
                val activity = extra as LayerEditorActivity
                val launcher = activity.premiumLauncher
                launcher.launch(PaywallIntents.premiumIntent(activity, owner as String, null, 12))
            } else {
                (extra as LayerEditorActivity).pendingPremiumAction = null
            }
        }
    }
}
