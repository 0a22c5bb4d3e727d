/*
 * Resolves class members by name for a lazily resolved class scope, using a cache when the context
 * has one and building descriptors from the class finder's member index otherwise. The field path
 * creates a property descriptor and gives constant-like fields a deferred initializer. The
 * collecting path reuses context.fieldLookup and wraps its single result in a list. The function
 * paths either read indexed methods filtered by the context, or take context.valueLookup and
 * reduce members sharing a JVM descriptor before the result goes through the resolver's enhancer.
 */
package app.rentato

import builtins.BuiltInNames
import builtins.BuiltIns
import builtins.UnsignedTypes
import callables.CallableMember
import collectionutils.CollectionUtils
import com.android.billingclient.api.UtilityFunctions
import common.CommonUtils
import computations.DeferredComputation
import descriptorchecks.DescriptorChecks
import descriptors.PropertyMember
import descriptorutils.DescriptorUtils
import javadescriptors.MethodDescriptor
import javadescriptors.PropertyDescriptor
import kotlin.jvm.internal.Lambda
import modifiers.ModifierChecks
import naming.Name
import reflection.ReflectTypes
import resolution.ResolverComponents
import sources.SourceElementFactory
import storage.LazyNullableValue
import storage.LockingStorageManager
import typeattributes.TypeAttributes
import typechecking.TypeCheckers
import typeresolution.TypeResolver
import types.TypeChecks
import visibility.Visibilities

// kind picks the lookup: 0 resolves a field, 1 and 2 resolve functions, anything else collects fields.
class MemberLookupFunction(
    val context: LazyResolutionContext,
    val kind: Int
) : Lambda<Any?>(1), (Name) -> Any? {

    /**
     * Kind 1 returns the raw function candidates. Kind 2, like any other kind, reads
     * context.valueLookup, narrows overload groups, records the set, and returns the enhanced
     * list.
     */
    fun lookupByName(name: Name): Collection<*> {
        val context = this.context
        when (this.kind) {
            1 -> {
                val cache = context.cache
                val collection: Collection<*>
                // With a cache, its value lookup answers directly and nothing is recorded. Without
                // one, each indexed method is resolved and kept only if the context finds it
                // applicable.
                if (cache != null) {
                    collection = cache.valueLookup.invoke(name) as Collection<*>
                } else {
                    val acc = ArrayList<MethodDescriptor>()
                    for (method in (context.classFinder.invoke() as MemberIndex).findMethods(name)) {
                        val member = context.resolveMember(method)
                        if (!context.isApplicable(member)) {
                            continue
                        }
                        acc.add(member)
                    }
                    // Only the filtered list is recorded and returned, so rejected methods never
                    // reach the caller.
                    context.recordLookup(acc, name)
                    collection = acc
                }
                return collection
            }
            else -> {
                // The LinkedHashSet drops duplicate members and keeps the lookup order for members
                // whose group is left alone.
                val resolvedNamesCollection = LinkedHashSet<Any?>(context.valueLookup.invoke(name) as Collection<*>)

                // Members sharing a JVM descriptor form one overridable group.
                val groups = LinkedHashMap<String, MutableList<Any?>>()
                for (member in resolvedNamesCollection) {
                    // Members whose descriptors are equal, such as two foo(I)V members, end up in
                    // the same list.
                    val signature = UtilityFunctions.jvmDescriptor(member as CallableMember, 2)
                    var group = groups[signature]
                    if (group == null) {
                        group = ArrayList()
                        groups[signature] = group
                    }
                    group.add(member)
                }

                for (group in groups.values) {
                    // A single-member group needs no selection and keeps its place in the set.
                    if (group.size == 1) {
                        continue
                    }
                    // MostSpecificSelector returns each member unchanged, so the selection
                    // compares the members themselves.
                    val filteredGroup = CommonUtils.selectMostSpecificInEachOverridableGroup(group, MostSpecificSelector)
                    // The whole group is removed and only the selected members are added back, so
                    // they move to the end. For example, {a, b1, b2, c} with b1 selected becomes
                    // {a, c, b1}.
                    resolvedNamesCollection.removeAll(group)
                    resolvedNamesCollection.addAll(filteredGroup)
                }

                // The set is recorded before enhancement, so the recorded members are the
                // unenhanced ones.
                context.recordSetLookup(resolvedNamesCollection, name)
                val resolverContext = context.resolverContext
                return (resolverContext.components as ResolverComponents).enhancer
                    .enhance(resolverContext, resolvedNamesCollection)
                    .toList()
            }
        }
    }

    override fun invoke(name: Name): Any? {
        val context = this.context
        when (this.kind) {
            0 -> {
                val cache = context.cache
                val property: PropertyMember?
                if (cache != null) {
                    property = cache.fieldLookup.invoke(name) as PropertyMember?
                } else {
                    val field = (context.classFinder.invoke() as MemberIndex).findField(name)
                    if (field != null) {
                        val javaField = field.member
                        if (!javaField.isEnumConstant) {
                            // Non-final fields become var properties; the last create argument is
                            // true only for fields that are both final and static.
                            val isVar = !ModifierChecks.isFinal(field)
                            val resolverContext = context.resolverContext
                            val annotations = CommonUtils.resolveAnnotations(resolverContext, field)
                            val descriptor = PropertyDescriptor.create(
                                context.settings(),
                                annotations,
                                Visibilities.toDescriptorVisibility(ModifierChecks.visibility(field)),
                                isVar,
                                field.name,
                                ((resolverContext.components as ResolverComponents).sourceFactory as SourceElementFactory).source(field),
                                ModifierChecks.isFinal(field) && ModifierChecks.isStatic(field)
                            )
                            descriptor.initialize(null, null, null, null)

                            val typeResolver = resolverContext.typeResolver as TypeResolver
                            val genericType = javaField.genericType
                            val fieldType = typeResolver.transformType(
                                ReflectTypes.create(genericType),
                                TypeAttributes.create(2, false, null, 3)
                            )
                            if ((BuiltIns.isPrimitiveType(fieldType) || BuiltIns.isTypeOf(fieldType, BuiltInNames.string)) &&
                                ModifierChecks.isFinal(field)
                            ) {
                                ModifierChecks.isStatic(field)
                            }

                            // The type must be set here, before descriptor.type is read below; a
                            // null type is reported and thrown as a NullPointerException.
                            descriptor.setType(fieldType, emptyList(), context.defaultValue, null)

                            val type = descriptor.type
                            if (type == null) {
                                DescriptorChecks.reportNull(64)
                                throw NullPointerException()
                            }

                            // Only constant-like fields get a lazily computed initializer.
                            if (!descriptor.isVar && !CommonUtils.isErrorType(type)) {
                                // Nullable types skip the built-in checks and always reach the
                                // lazy initializer.
                                if (!TypeChecks.acceptsNullable(type)) {
                                    val builtIns = DescriptorUtils.builtIns(descriptor)
                                    // A non-null type gets an initializer only if it is primitive,
                                    // String, Number, Any or unsigned. A non-null List type, for
                                    // example, returns at the next check without one.
                                    if (!BuiltIns.isPrimitiveType(type)) {
                                        val typeChecker = TypeCheckers.DEFAULT
                                        if (!typeChecker.equalTypes(builtIns.stringType(), type) &&
                                            !typeChecker.equalTypes(builtIns.builtInClass("Number").defaultType(), type) &&
                                            !typeChecker.equalTypes(builtIns.anyType(), type) &&
                                            !UnsignedTypes.isUnsignedType(type)
                                        ) {
                                            return descriptor
                                        }
                                    }
                                }
                                val storageManager = resolverContext.storageManager()
                                // The initializer is stored as a LazyNullableValue over this
                                // DeferredComputation rather than being computed here.
                                val computation = DeferredComputation(context, field, descriptor, 8)
                                // The storage manager must be a LockingStorageManager; any other
                                // implementation fails this cast.
                                val lockingStorageManager = storageManager as LockingStorageManager
                                descriptor.initializer = LazyNullableValue(lockingStorageManager, computation)
                            }
                            return descriptor
                        }
                    }
                    property = null
                }
                return property
            }
            1 -> {
                return this.lookupByName(name)
            }
            2 -> {
                return this.lookupByName(name)
            }
            else -> {
                // context.fieldLookup yields at most one field, so this list holds zero or one
                // element.
                val acc = ArrayList<PropertyMember>()
                CollectionUtils.addIfNotNull(context.fieldLookup.invoke(name), acc)
                context.recordListLookup(acc, name)
                val result: List<*>
                // When the settings pass the kind-5 check, the list is returned as recorded;
                // otherwise it goes through the resolver's enhancer.
                if (DescriptorChecks.isKind(context.settings(), 5)) {
                    result = acc.toList()
                } else {
                    val resolverContext = context.resolverContext
                    result = (resolverContext.components as ResolverComponents).enhancer
                        .enhance(resolverContext, acc)
                        .toList()
                }
                return result
            }
        }
    }
}
