/*
 * A function object whose behaviour is chosen by an integer kind, with two captured values, first
 * and second, whose expected types depend on that kind. invoke sends kinds 3, 5, 6, 7 and 9 to
 * buildConstructors and kinds 10 and 11 to getEnumDescriptor. It handles kinds 0–2, 4, 8, 12, 19
 * and 25 itself and passes every other kind to runAction, which performs UI and analytics side
 * effects and returns Unit. buildConstructors covers reflection-based constructor descriptors,
 * deserialized annotations and supertype lists, while runAction covers editor, onboarding, picker
 * and home-screen actions. Each branch casts first and second to the types it needs, so a kind
 * paired with the wrong captured values fails with ClassCastException.
 */
package app.remove.dispatch

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import annotations.AnnotationSet
import annotations.NoAnnotations
import anime.editor.AnimeEditorViewModel
import anime.editor.AnimeResultUiModel
import anime.editor.ShareTarget
import app.core.AnalyticsHolder
import app.home.popup.HomeUiState
import app.home.popup.HomepageNavigator
import app.onboarding.WalkthroughUiState
import app.onboarding.WalkthroughViewModel
import app.premium.PremiumDealType
import arrayutils.ArrayHelpers
import basics.LazyValue
import basics.RuntimeHelpers
import basics.ValuePair
import bundles.BundleHelpers
import callbacks.ClickListener
import callbacks.SuperEraseScreenEntry
import collectionutils.CollectionHelpers
import collectionutils.CollectionSizes
import components.SourceElementFactory
import continuation.ResumeHandle
import declarations.HasAnnotations
import descriptors.ConstructorDescriptorModel
import deserialization.DeserializationParts
import deserialization.MemberLoader
import deserialized.DeserializedClassModel
import editor.tabs.TextMenu
import editor.tabs.TextMenuTab
import editor.tabs.TextMenuTabs
import helpers.SharedFunctions
import javaload.AnnotationMemberNames
import javaload.JavaVisibilityConstants
import ixvelio.app.functions.SwitchLambda
import jobs.JobRunner
import lazyscope.ClassMemberScope
import lazyscope.PackageFragment
import lazyscope.PackageMemberScope
import lazyscope.ValueParameterResolver
import lifecycle.ScopeHelpers
import mapping.VisibilityMapper
import navgraph.AppNavGraphHelper
import pager.PopupState
import plan.PlanType
import popupitems.ParametersHolder
import popups.PopupQueueState
import proto.ProtoEnumEntry
import proto.ProtoTypeParameter
import protonames.NameTable
import reflect.ConstructorFilter
import reflect.ConstructorMapper
import reflect.ReflectedArrayType
import reflect.ReflectedClass
import reflect.ReflectedConstructor
import reflect.ReflectedMethod
import reflect.ReflectedPackage
import reflect.ReflectedTypeParameter
import refinement.DefaultTypeRefiner
import refinement.LazySupertypeList
import refinement.TypeRefinerModel
import resolution.ResolverContext
import results.ImageResult
import results.ImageResultEntry
import sequences.FilteredSequence
import sequences.SequenceHelpers
import serialdesc.DescriptorKind
import serialdesc.SerialDescriptorModel
import serializers.EnumDescriptorBuilder
import serializers.EnumDescriptorFactory
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import ixvelio.app.remove.screen.editor.onboarding.VelvaVelOnboardingActivity
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import ixvelio.app.remove.screen.photoeditor.text.TextMenuView
import ixvelio.app.remove.screen.photoeditor.view.EditorToolMenuView
import ixvelio.app.remove.screen.photoeditor.view.SnapPhotoEditorView
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import state.MutableValueState
import state.ValueState
import state.ZoomState
import structure.ArrayTypeElement
import synthetic.SyntheticMembersProvider
import text.MessageHost
import tools.ToolChecks
import typeattrs.TypeAttributeFactory
import typefactory.ReflectTypeFactory
import typeresolve.TypeResolver
import types.DeferredType
import types.RefinableType
import types.SupertypeOwner
import types.SupertypeSource
import types.TypeModel
import viewstate.ViewState
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.util.Collections
import kotlin.jvm.internal.Lambda

/**
 * Function object whose body is chosen by [kind]; [first] and [second] are the values it captured.
 */
class DispatchLambda : Lambda<Any?>, SuperEraseScreenEntry {

    /**
     * Selects the branch in invoke, buildConstructors, getEnumDescriptor and runAction. A kind
     * matched nowhere ends in runAction's final branch, which expects an ImagePickerActivity and a
     * Uri.
     */
    @JvmField
    val kind: Int
    /**
     * Its meaning depends on kind. The kind-3 constructor stores the ResolverContext here, not the
     * member scope.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) : super(0) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Fixes kind 3 and stores its arguments crosswise: context goes into first and memberScope
     * into second, which is the layout that buildConstructors' kind-3 branch reads.
     */
    constructor(memberScope: ClassMemberScope, context: ResolverContext) : super(0) {
        this.kind = 3
        this.second = memberScope
        this.first = context
    }

    /**
     * Returns a list whose content depends on kind: enhanced constructor descriptors for 3,
     * type-parameter annotations for 5, enum-entry annotations for 6, supertypes for 7, or refined
     * supertypes for any other kind, which through invoke means 9.
     */
    fun buildConstructors(): List<*> {
        // Shared empty result for constructors without generic parameter types and for a supertype
        // list that is still null.
        val empty = emptyList<Any?>()
        return when (kind) {
            3 -> {
                val memberScope = second as ClassMemberScope
                val klass = (memberScope.jClass as ReflectedClass).klass
                val declaredConstructors = klass.declaredConstructors
                // Declared constructors pass through ConstructorFilter and are mapped by
                // ConstructorMapper before being collected. Each result is later cast to
                // ReflectedConstructor.
                val constructors = SequenceHelpers.toList(
                    SequenceHelpers.map(
                        FilteredSequence(ArrayHelpers.asSequence(declaredConstructors), false, ConstructorFilter.INSTANCE),
                        ConstructorMapper.INSTANCE
                    )
                ) as Collection<*>
                val scopeContext = memberScope.context
                val classDescriptor = memberScope.ownerDescriptor
                // list gathers the descriptors. collection aliases it and is replaced only when
                // the list is empty after the synthetic step, so enhancement sees either list or
                // the synthesized fallback.
                val list = ArrayList<Any?>(constructors.size)
                var collection: Collection<*> = list
                for (item in constructors) {
                    val constructor = item as ReflectedConstructor
                    val components = scopeContext.components as ResolverComponents
                    // Each constructor's descriptor takes its annotations resolved in the scope
                    // context and a source element built for that constructor.
                    val descriptor = ConstructorDescriptorModel.create(
                        classDescriptor,
                        SharedFunctions.resolveAnnotations(scopeContext, constructor),
                        false,
                        (components.sourceElementFactory as SourceElementFactory).source(constructor)
                    )
                    val typeParameterCount = classDescriptor.getDeclaredTypeParameters().size
                    val qualifierDefaults = scopeContext.qualifierDefaults as LazyValue
                    val contextComponents = scopeContext.components as ResolverComponents
                    // A per-constructor context is built from the same components and qualifier
                    // defaults, but with a type-parameter resolver bound to this descriptor, this
                    // constructor and the class's type-parameter count.
                    val typeParameterResolver = MemberTypeParameterResolver(scopeContext, descriptor, constructor, typeParameterCount)
                    val constructorContext = ResolverContext(contextComponents, typeParameterResolver, qualifierDefaults)

                    val member = constructor.member
                    var genericParameterTypes = member.genericParameterTypes
                    val valueParameterList: List<*>
                    // A constructor with no generic parameter types gets no value parameters, and
                    // the inner-class trimming and annotation-row checks are skipped.
                    if (genericParameterTypes.size == 0) {
                        valueParameterList = empty
                    } else {
                        val declaringClass = member.declaringClass
                        // Inner class constructors take the outer instance as a leading parameter
                        if (declaringClass.declaringClass != null && !Modifier.isStatic(declaringClass.modifiers)) {
                            // Example: for a non-static nested class Outer.Inner(String), the
                            // types [Outer, String] become [String].
                            genericParameterTypes = ArrayHelpers.copyOfRange(1, genericParameterTypes.size, genericParameterTypes) as Array<Type>
                        }
                        var parameterAnnotations = member.parameterAnnotations
                        // Fewer annotation rows than parameter types cannot be matched, so the
                        // constructor is rejected with an IllegalStateException that names the
                        // member.
                        if (parameterAnnotations.size < genericParameterTypes.size) {
                            throw IllegalStateException("Illegal generic signature: $member")
                        }
                        if (parameterAnnotations.size > genericParameterTypes.size) {
                            // Extra rows are dropped from the front so the last rows line up with
                            // the types. For example, 3 rows and 2 types keep rows 1 and 2.
                            parameterAnnotations = ArrayHelpers.copyOfRange(
                                parameterAnnotations.size - genericParameterTypes.size,
                                parameterAnnotations.size,
                                parameterAnnotations
                            ) as Array<Array<Annotation>>
                        }
                        // Parameters are built from the possibly trimmed types and annotation
                        // rows, with the varargs flag taken from the member.
                        valueParameterList = constructor.getValueParameters(genericParameterTypes, parameterAnnotations, member.isVarArgs)
                    }
                    // Resolution in the constructor context yields the parameter descriptors plus
                    // a flag telling whether their names were synthesized.
                    val valueParameters = ValueParameterResolver.resolveValueParameters(constructorContext, descriptor, valueParameterList)
                    val declaredTypeParameters = classDescriptor.getDeclaredTypeParameters()
                    val typeParameters = constructor.getTypeParameters()
                    val ownTypeParameters = ArrayList<Any?>(CollectionSizes.sizeOrDefault(typeParameters, 10))
                    for (typeParameter in typeParameters) {
                        val resolved = (constructorContext.typeParameterResolver as TypeParameterResolver)
                            .resolveTypeParameter(typeParameter as ReflectedTypeParameter)
                        // If the resolver cannot resolve a type parameter, !! throws
                        // NullPointerException and aborts the whole build.
                        ownTypeParameters.add(resolved!!)
                    }
                    // The class's declared type parameters come first, then the constructor's own
                    // ones.
                    val allTypeParameters = CollectionHelpers.plus(declaredTypeParameters, ownTypeParameters)
                    val visibility = VisibilityMapper.toDescriptorVisibility(RuntimeHelpers.visibilityOf(constructor))
                    // The descriptor is completed only after its parameters, visibility and type
                    // parameters are known. Its parameter names are marked unstable, and its
                    // return type is the class's default type.
                    descriptor.initialize(valueParameters.descriptors, visibility, allTypeParameters)
                    descriptor.setHasStableParameterNames(false)
                    descriptor.setHasSynthesizedParameterNames(valueParameters.hasSynthesizedNames)
                    descriptor.setReturnType(classDescriptor.getDefaultType())
                    list.add(descriptor)
                }
                val jClass = memberScope.jClass
                // The context comes from first. The synthetic members provider then receives the
                // collected list before the emptiness check, so that check sees whatever list
                // holds after that call.
                val context = first as ResolverContext
                ((context.components as ResolverComponents).syntheticPartsProvider as SyntheticMembersProvider)
                    .addConstructors(classDescriptor, list)
                val enhancement = (context.components as ResolverComponents).signatureEnhancement
                // With no constructor left, only an annotation class gets a synthesized default
                // constructor. For any other class, defaultConstructor stays null, and that null
                // is what gets wrapped into collection.
                if (list.isEmpty()) {
                    val reflectedClass = jClass as ReflectedClass
                    val isAnnotation = reflectedClass.klass.isAnnotation
                    // Only annotation classes get a synthesized default constructor
                    val defaultConstructor: ConstructorDescriptorModel?
                    if (!isAnnotation) {
                        defaultConstructor = null
                    } else {
                        // The synthesized constructor carries no annotations and takes the class
                        // itself as its source element.
                        val created = ConstructorDescriptorModel.create(
                            classDescriptor,
                            NoAnnotations.INSTANCE,
                            true,
                            ((scopeContext.components as ResolverComponents).sourceElementFactory as SourceElementFactory).source(jClass)
                        )
                        val valueParameters: List<*>
                        if (isAnnotation) {
                            val methods = reflectedClass.getMethods()
                            val parameters = ArrayList<Any?>(methods.size)
                            valueParameters = parameters
                            // The same attributes are used to resolve every annotation member's
                            // return type.
                            val attributes = TypeAttributeFactory.create(2, true, null, 2)
                            val valueMethods = ArrayList<Any?>()
                            val otherMethods = ArrayList<Any?>()
                            // Members are split into those named
                            // AnnotationMemberNames.DEFAULT_MEMBER and all others, keeping their
                            // order.
                            for (method in methods) {
                                if ((method as ReflectedMethod).getName() == AnnotationMemberNames.DEFAULT_MEMBER) {
                                    valueMethods.add(method)
                                    continue
                                }
                                otherMethods.add(method)
                            }
                            // Only the first default-named member is used, and it takes parameter
                            // index 0.
                            val valueMethod = CollectionHelpers.firstOrNull(valueMethods) as ReflectedMethod?
                            if (valueMethod != null) {
                                val returnType = ReflectTypeFactory.create(valueMethod.member.genericReturnType)
                                val typeResolver = scopeContext.typeResolver as TypeResolver
                                // For an array return type, both the array type and its component
                                // type are resolved and passed on. Any other type passes null as
                                // the second type.
                                val types = if (returnType is ArrayTypeElement) {
                                    ValuePair(
                                        typeResolver.transformArrayType(returnType, attributes, true),
                                        typeResolver.transformType((returnType as ReflectedArrayType).componentType, attributes)
                                    )
                                } else {
                                    ValuePair(typeResolver.transformType(returnType, attributes), null)
                                }
                                memberScope.addAnnotationValueParameter(parameters, created, 0, valueMethod, types.first as TypeModel, types.second as TypeModel?)
                            }
                            // The remaining members are numbered after the default member. With it
                            // present, members a and b get indices 1 and 2; without it, they get 0
                            // and 1.
                            val offset = if (valueMethod != null) 1 else 0
                            var index = 0
                            for (method in otherMethods) {
                                val typeResolver = scopeContext.typeResolver as TypeResolver
                                val genericReturnType = (method as ReflectedMethod).member.genericReturnType
                                memberScope.addAnnotationValueParameter(
                                    parameters,
                                    created,
                                    index + offset,
                                    method,
                                    typeResolver.transformType(ReflectTypeFactory.create(genericReturnType), attributes),
                                    null
                                )
                                index++
                            }
                        } else {
                            valueParameters = Collections.emptyList<Any?>()
                        }
                        created.setHasSynthesizedParameterNames(false)
                        // Visibility is copied from the class, except that PROTECTED_STATIC is
                        // replaced by PROTECTED_AND_PACKAGE.
                        var visibility = classDescriptor.getVisibility()
                        if (visibility == JavaVisibilityConstants.PROTECTED_STATIC) {
                            visibility = JavaVisibilityConstants.PROTECTED_AND_PACKAGE
                        }
                        // Unlike reflected constructors, the synthesized one has stable parameter
                        // names and no synthesized names.
                        created.initializeDefault(valueParameters, visibility)
                        created.setHasStableParameterNames(true)
                        created.setReturnType(classDescriptor.getDefaultType())
                        defaultConstructor = created
                    }
                    collection = com.facebook.internal.y_2.C0(defaultConstructor) as Collection<*>
                }
                // Signature enhancement runs with the context held in first, over either the
                // reflected descriptors or the fallback, and its result is copied into a list.
                CollectionHelpers.toList(enhancement.enhanceSignatures(context, collection))
            }
            5 -> {
                // Type-parameter annotations are loaded from the proto in second, using the
                // annotation loader and name table from the member loader's context.
                val context = (first as MemberLoader).context
                val loader = (context.components as DeserializationParts).annotationLoader
                loader.loadTypeParameterAnnotations(second as ProtoTypeParameter, context.nameResolver as NameTable)
            }
            6 -> {
                val classModel = first as DeserializedClassModel
                // Annotations of the enum entry in second are loaded for the class's proto
                // container and copied into a list.
                val loader = (classModel.context.components as DeserializationParts).annotationLoader
                val entry = second as ProtoEnumEntry
                CollectionHelpers.toList(loader.loadEnumEntryAnnotations(classModel.protoContainer, entry) as Iterable<*>)
            }
            7 -> {
                first as SupertypeOwner
                // Supertypes are read from the source in second. first is only checked to be
                // non-null.
                val items = (second as SupertypeSource).getSupertypes() as Iterable<*>
                // The receiver is the supertype owner held in first
                RuntimeHelpers.checkNotNullParameter(first, "<this>")
                // Each supertype is copied in order into a new list, presized from the source's
                // size when that size is known.
                val result = java.util.ArrayList<TypeModel>(CollectionSizes.sizeOrDefault(items, 10))
                for (item in items) {
                    result.add(item as TypeModel)
                }
                result
            }
            else -> {
                // Reached by kind 9 through invoke. A supertype list that is still null is treated
                // as empty, and each element is refined with the refiner in second.
                val value = (first as LazySupertypeList).supertypes.value as List<*>?
                val items: Iterable<*> = value ?: empty
                val refiner = second as TypeRefinerModel
                items.map { (it as RefinableType).refine(refiner) }
            }
        }
    }

    /**
     * Kind 10 builds the descriptor from the factory's constants. Any other kind, which through
     * invoke means 11, assembles it through j_2.k.
     */
    fun getEnumDescriptor(): SerialDescriptorModel = when (kind) {
        10 -> {
            // An overridden descriptor on the factory takes precedence, so the builder is used
            // only when that descriptor is null.
            val existing = (first as EnumDescriptorFactory).overriddenDescriptor as SerialDescriptorModel?
            existing ?: run {
                val name = second as String
                val factory = first as EnumDescriptorFactory
                val values = factory.values as Array<Enum<*>>
                // The builder is sized to the number of constants and gets one element per
                // constant, named by the constant, in array order. For constants A and B it holds
                // A, then B.
                val builder = EnumDescriptorBuilder(name, values.size)
                for (entry in values) {
                    builder.addElement(entry.name, false)
                }
                builder
            }
        }
        else -> {
            // Assembled from the name in first, DescriptorKind.ENUM, an empty array of
            // type-parameter descriptors and a SwitchLambda with code 23 over the factory in
            // second.
            com.facebook.appevents.j_2.k(first as String, DescriptorKind.ENUM, arrayOf<SerialDescriptorModel>(), SwitchLambda(second as EnumDescriptorFactory, 23))
        }
    }

    /**
     * Returns a value for the kinds it matches, including those delegated to buildConstructors and
     * getEnumDescriptor. All remaining kinds run runAction and return Unit.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 reads the annotations of the element in second. Kind 1 reaches the inner else
            // branch and uses second directly as the annotation set.
            0 -> when (kind) {
                0 -> SharedFunctions.computeDefaultTypeQualifiers(first as ResolverContext, (second as HasAnnotations).annotations)
                else -> SharedFunctions.computeDefaultTypeQualifiers(first as ResolverContext, second as AnnotationSet)
            }
            1 -> when (kind) {
                0 -> SharedFunctions.computeDefaultTypeQualifiers(first as ResolverContext, (second as HasAnnotations).annotations)
                else -> SharedFunctions.computeDefaultTypeQualifiers(first as ResolverContext, second as AnnotationSet)
            }
            2 -> {
                // Creates a new package fragment on each call from the provider's context and the
                // reflected package in second.
                val result = PackageFragment((first as PackageFragmentProvider).context, second as ReflectedPackage)
                result
            }
            4 -> {
                val finder = ((first as ResolverContext).components as ResolverComponents).finder
                val packageFqName = (second as PackageMemberScope).javaPackage.fqName
                // No class names of the package are known in advance
                null
            }
            // Kind 9 has no case of its own in buildConstructors, so it ends in the
            // supertype-refining branch.
            3, 5, 6, 7, 9 -> buildConstructors()
            8 -> {
                val refiner = first as TypeRefinerModel
                // The deferred type's computation runs again on every call, and its result is
                // returned as is.
                val type = (second as DeferredType).computation.invoke() as TypeModel
                refiner as DefaultTypeRefiner
                type
            }
            10, 11 -> getEnumDescriptor()
            // Runs the job in first with the resume handle in second and returns whatever
            // JobRunner.run returns.
            12 -> JobRunner.run(first as JobRunner, second as ResumeHandle)
            // Advances the cursor in first. The cursor in second is returned while rows remain,
            // and null once moveToNext reports no further row.
            19 -> if ((first as Cursor).moveToNext()) second as Cursor? else null
            25 -> {
                val holder = second as ZoomState
                // A zero zoom value gives 1.0. Otherwise the value plus the offset o returned by
                // b_2.B for the context and 56.0f is divided by o and clamped to the range 0..1.
                // With o = 100, a value of -30 gives 0.7, 50 gives 1.0 and -150 gives 0.0.
                val scale = if (holder.getFloatValue() == 0.0f) 1.0f else {
                    val offset = com.android.billingclient.api.b_2.B(first as Context, 56.0f)
                    val shifted = holder.getFloatValue() + offset
                    val minSize = Math.min(shifted / offset, 1.0f)
                    Math.max(minSize, 0.0f)
                }
                scale
            }
            else -> runAction()
        }
    }

    /**
     * Performs side effects for the kinds that invoke does not turn into a value. A kind matched
     * by none of the cases lands in the final branch.
     */
    fun runAction() {
        when (kind) {
            15 -> {
                val slider = first as BeforeAfterImageSlider
                val path = second as String
                slider.loadImage(path, false)
            }
            16 -> {
                val mutableState = second as MutableValueState
                val country = mutableState.value as String
                // The event bundle carries the country under the key "country". The listener then
                // receives the state's value, which is read again from the state.
                val map = BundleHelpers.bundleOf(arrayOf(ValuePair("country", country)))
                AnalyticsHolder.instance().a.zzy("PASSPORT_MAKER_HOME_COUNTRY_CLICK_NEXT", map)
                val listener = first as ClickListener
                listener.invoke(mutableState.value as String)
            }
            17 -> {
                val mutableState = second as MutableValueState
                // The state is set to true before the event carrying the country code from first
                // is logged.
                mutableState.value = true
                val country = first as String
                val map = BundleHelpers.bundleOf(arrayOf(ValuePair("country_code", country)))
                AnalyticsHolder.instance().a.zzy("PASSPORT_MAKER_TEMPLATE_SELECT_CLICK_COUNTRY", map)
            }
            18 -> {
                val activity = first as NorviTraHomeComposeActivity
                val uri: Uri = second as Uri
                activity.openRemoveBackground(uri)
            }
            20 -> {
                val shareTarget = second as ShareTarget
                val context = first as AnimeEditorViewModel
                val data = (context.state.value as AnimeResultUiModel).media
                val uri = data?.filePath ?: ""
                com.bumptech.glide.f_2.k0(context.appContext, uri, "video/*", shareTarget)
            }
            21 -> {
                val listItem = second as ImageResult
                // Kinds 21 and 22 both pass the item's key to the listener, for ImageResult and
                // ImageResultEntry items respectively.
                val key = listItem.key
                val listener = first as ClickListener
                listener.invoke(key)
            }
            22 -> {
                val listItem = second as ImageResultEntry
                val key = listItem.key
                val listener = first as ClickListener
                listener.invoke(key)
            }
            23 -> {
                val handler = first as SuperEraseScreenEntry
                // The handler in first runs before the onboarding activity is started from the
                // context in second.
                handler.invoke()
                val context = second as Context
                val intent = Intent(context, VelvaVelOnboardingActivity::class.java)
                context.startActivity(intent)
            }
            // The premium screen opens with LIMITED_DEAL only while the current home state reports
            // a limited deal, and with NORMAL otherwise.
            24 -> if (((second as ValueState).value as HomeUiState).isLimitedDealAvailable) {
                (first as HomepageNavigator).openPremium(PremiumDealType.LIMITED_DEAL)
            } else {
                (first as HomepageNavigator).openPremium(PremiumDealType.NORMAL)
            }
            26 -> {
                val f = first as SuperEraseScreenEntry
                // Runs the two callbacks in order: the one in first, then the one in second.
                f.invoke()
                val then = second as SuperEraseScreenEntry
                then.invoke()
            }
            27 -> {
                val uiState = (first as WalkthroughViewModel).uiState
                // Builds a copy of the state that keeps its walkthrough data and service and sets
                // the third argument to true. It retries until compareAndSet succeeds, so a
                // concurrent change between the read and the write is not overwritten.
                while (true) {
                    val oldValue = uiState.value
                    val openApp = oldValue as WalkthroughUiState
                    if (uiState.compareAndSet(oldValue, WalkthroughUiState(openApp.walkthroughData, openApp.service, true))) {
                        break
                    }
                }
                // The step label is built by MessageHost.join from "step_" and the pager's current
                // page, then logged under the key "step".
                val step = MessageHost.join("step_", (second as PopupState).scrollPosition.currentPage.getIntValue())
                val map = BundleHelpers.bundleOf(arrayOf(ValuePair("step", step)))
                AnalyticsHolder.instance().a.zzy("ONBOARD_WALKTHROUGH_CLICK_NEXT", map)
            }
            28 -> {
                val activity = first as EditorActivity
                // The tool is set on the menu first. After that, ordinal 4 installs the text menu,
                // ordinal 3 launches AppNavGraphHelper on the activity's scope, and other tools
                // skip both.
                val toolMenu: EditorToolMenuView = activity.getToolMenu()
                val tool = second as EditorTool
                toolMenu.setTool(tool)
                val ordinal = tool.ordinal
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        Unit
                    } else {
                        val menuText: TextMenuView = activity.getBinding().toolPanel.getMenuText()
                        // Tabs appear in this order: the default tab, a colour tab whose entries
                        // carry size 0 and a colour int, and a size tab whose entries carry colour
                        // 0 and sizes 16 to 36 in steps of 2.
                        val tabs = arrayOf(
                            TextMenuTabs.defaultTab,
                            TextMenuTab(
                                R.string.editor_tool_text_tab_title_colorful,
                                com.facebook.internal.y_2.B0(
                                    arrayOf(
                                        TextStyleBuilder("text_color_white", 0.0f, -1, 250),
                                        TextStyleBuilder("text_color_black", 0.0f, -16777216, 250),
                                        TextStyleBuilder("text_color_cyan", 0.0f, -16711681, 250),
                                        TextStyleBuilder("text_color_blue", 0.0f, -16776961, 250),
                                        TextStyleBuilder("text_color_ltgray", 0.0f, -3355444, 250),
                                        TextStyleBuilder("text_color_gray", 0.0f, -7829368, 250),
                                        TextStyleBuilder("text_color_dkgray", 0.0f, -12303292, 250),
                                        TextStyleBuilder("text_color_green", 0.0f, -16711936, 250),
                                        TextStyleBuilder("text_color_magenta", 0.0f, -65281, 250),
                                        TextStyleBuilder("text_color_red", 0.0f, -65536, 250),
                                        TextStyleBuilder("text_color_yello", 0.0f, -256, 250)
                                    )
                                ),
                                "Colorful"
                            ),
                            TextMenuTab(
                                R.string.editor_tool_text_tab_title_size,
                                com.facebook.internal.y_2.B0(
                                    arrayOf(
                                        TextStyleBuilder("text_size_16", 16.0f, 0, 252),
                                        TextStyleBuilder("text_size_18", 18.0f, 0, 252),
                                        TextStyleBuilder("text_size_20", 20.0f, 0, 252),
                                        TextStyleBuilder("text_size_22", 22.0f, 0, 252),
                                        TextStyleBuilder("text_size_24", 24.0f, 0, 252),
                                        TextStyleBuilder("text_size_26", 26.0f, 0, 252),
                                        TextStyleBuilder("text_size_28", 28.0f, 0, 252),
                                        TextStyleBuilder("text_size_30", 30.0f, 0, 252),
                                        TextStyleBuilder("text_size_32", 32.0f, 0, 252),
                                        TextStyleBuilder("text_size_34", 34.0f, 0, 252),
                                        TextStyleBuilder("text_size_36", 36.0f, 0, 252)
                                    )
                                ),
                                "Size"
                            )
                        )
                        menuText.setTextMenu(TextMenu(com.facebook.internal.y_2.B0(tabs)))
                    }
                } else {
                    SharedFunctions.launch(ScopeHelpers.scopeOf(activity), null, 0, AppNavGraphHelper(activity, null), 3)
                }
                // This step runs for every tool, and the current bitmap must be non-null here or
                // !! throws NullPointerException.
                val bitmap: Bitmap = activity.getToolViewModel().currentBitmap!!
                val photoEditorView: SnapPhotoEditorView = activity.getPhotoEditorView()
                // ratio is width divided by height as a float. For example, a 1200x800 bitmap
                // gives 1.5.
                val ratio = bitmap.width.toFloat() / bitmap.height
                // Only crop tools hand the ratio and the editor view's current width and height to
                // w0, along with the graphic container.
                if (ToolChecks.isCropTool(tool)) {
                    val width = photoEditorView.getWidth()
                    val height = photoEditorView.getHeight()
                    com.android.billingclient.api.b_2.w0(photoEditorView.photoEditor.getGraphicContainer(), ratio, width, height, 0.0f)
                }
            }
            13 -> {
                val viewState = first as ViewState
                // The instance is created from the plan type in second only when none exists, so
                // later calls keep the first one.
                if (viewState.instance == null) {
                    val computation = viewState.createInstance(second as PlanType)
                    viewState.instance = computation
                }
                Unit
            }
            // The parameters are inserted at the head of the queue, ahead of every entry already
            // queued.
            14 -> (first as PopupQueueState).queue.addFirst(second as ParametersHolder)
            else -> {
                // Any kind matched by no earlier case ends here, so first must be an
                // ImagePickerActivity and second a Uri.
                val host = first as ImagePickerActivity
                val that = second as Uri
                host.routeSelectedImage(that)
            }
        }
    }
}
