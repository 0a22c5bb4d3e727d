/*
 * Runs one of many unrelated single-argument functions, chosen by the integer kind given at
 * construction; each branch casts the argument and the captured value to the types it needs, so a
 * kind paired with the wrong captured object fails with ClassCastException. Kinds 21, 23 and 25
 * pass through buildDescriptor, and kinds 22 and 24 pass through elementDescription; both helpers
 * switch on kind a second time. No other state is shared: captured and kind never change, though
 * some branches change the captured object itself. Any kind without its own branch in invoke, 17
 * among them, reaches the last branch, which expects captured to be an IxveLioApplication.
 */
package ixvelio.app.functions

import com.google.android.gms.tasks.CancellationTokenSource

import dm.c1_2

import java.lang.reflect.Method

import kl.r0_2
import kl.w0_2

import nl.a1_2
import nl.s0_2
import nl.z0_2

import ixvelio.app.functions.h0_2
import ixvelio.app.functions.p0_2

import ixvelio.app.remove.IxveLioApplication

import xn.e1_2
import xn.q1_2
import xn.s1_2

import yi.j3_2

import zm.u0_2

/**
 * Several single-argument lambdas merged into one class: [kind] selects the body and
 * [captured] holds the value that body captured.
 */
class SwitchLambda(val captured: Any?, val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds "name: text" for one element index. Kind 22 reads the name from f and the element
     * from g on an h_2; every other kind reads from e and g(index) on an e1_2. For example, if
     * f[0] is "id", index 0 gives "id: " followed by g[0].h().
     */
    fun elementDescription(index: Int): String {
        when (kind) {
            22 -> {
                val descriptor = captured as vn.h_2
                return descriptor.f[index] + ": " + descriptor.g[index].h()
            }

            else -> {
                val descriptor = captured as e1_2
                return descriptor.e[index] + ": " + descriptor.g(index).h()
            }
        }
    }

    /**
     * Fills the builder in place through vn.a_2.a(builder, name, descriptor) calls. Kind 21 adds
     * two elements and sets builder.a, kind 23 only sets builder.a, and every other kind adds
     * three elements taken from the captured s1_2.
     */
    fun buildDescriptor(builder: vn.a_2) {
        when (kind) {
            21 -> {
                // "type" is added before "value", so it comes first in the builder.
                vn.a_2.a(builder, "type", q1_2.b)
                val capture = captured as un.e_2
                val valueDescriptor =
                    com.facebook.appevents.j_2.k(
                        "kotlinx.serialization.Polymorphic<" + capture.a.h() + ">",
                        vn.l_2.a,
                        arrayOf<vn.g_2>(), vn.k_2.d
                    )
                vn.a_2.a(builder, "value", valueDescriptor)
                // Set after both elements are added, replacing any earlier value of builder.a with
                // capture.b.
                builder.a = capture.b
            }

            23 -> {
                builder.a = (captured as xn.c0_2).d
            }

            else -> {
                // The descriptors of a, b and c are added in that fixed order as first, second and
                // third.
                val seralizer: s1_2<*, *, *> = captured as s1_2<*, *, *>
                vn.a_2.a(builder, "first", seralizer.a.descriptor)
                vn.a_2.a(builder, "second", seralizer.b.descriptor)
                vn.a_2.a(builder, "third", seralizer.c.descriptor)
            }
        }
    }

    /**
     * Returns Unit for the branches that only cause an effect (7, 11, 19, 20, 21, 23, 25, 26, 28
     * and the last branch). The other branches return their computed value, which may be null.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Ignores arg. Returns true only if the value derived from captured by y is a key
                // of p0_2.j.
                val signature = com.android.billingclient.api.b_2.y(captured as s0_2)
                return p0_2.j.containsKey(signature)
            }

            1 -> {
                val fqName = arg as im.c_2
                // Only the keys are tested below; values are returned untouched.
                val values = (captured as h0_2).b as Map<im.c_2, Any?>
                // A key is kept if it equals the name, or if it equals fqName.e(). That second
                // test applies only while fqName.d() is false; otherwise the comparison is against
                // null and matches no non-null key.
                val filtered = values.filterKeys { key ->
                    fqName == key || (if (fqName.d()) null else fqName.e()) == key
                }
                // Among the kept keys, picks the one whose M0(key, fqName).b() is shortest; on a
                // tie, minByOrNull keeps the first entry in iteration order. With no kept keys the
                // result is null.
                val mostSpecific = filtered.entries.minByOrNull {
                    ej.i_2.M0(it.key, fqName).b().length
                }
                return mostSpecific?.value
            }

            2 -> {
                val annotation = arg as zl.a_2
                val context = captured as vl.e_2
                // Ignores nothing from arg except the annotation; the result is whatever tl.c_2.b
                // makes of context.a, the annotation and context.c.
                return tl.c_2.b(context.a, annotation, context.c)
            }

            3 -> {
                val p = arg as ql.e0_2
                val resolver = captured as vl.g_2
                // An offset for p is looked up; when p is absent the branch returns null without
                // building a context.
                val index = resolver.d[p] as Int?
                return index?.let {
                    val context = resolver.a
                    // A child context is built from the resolver's context and then extended with
                    // the owner's annotations by J.
                    val childContext = i6.z_2(context.b as vl.b_2, resolver, context.d as hk.g_2<*>)
                    val owner = resolver.b
                    // The final index is resolver.c plus the looked-up offset, e.g. c = 2 and
                    // offset 1 give 3.
                    wl.i0_2(ej.i_2.J(childContext, owner.annotations), p, resolver.c + it, owner)
                }
            }

            4 -> {
                val m = arg as ql.z_2
                // The captured predicate is checked first; a rejected member returns false before
                // any reflection is done.
                if (!((captured as wl.a_2).b.invoke(m) as Boolean)) {
                    return false
                }
                // m.e() must be a java.lang.reflect.Method; any other value fails this cast.
                val declaringClass = (m.e() as Method).declaringClass
                if (declaringClass.isInterface) {
                    // Interface members that only redeclare an Object method are skipped.
                    val isObjectMember = when (m.f().b()) {
                        "equals" -> {
                            // equals counts as an Object member only when the type reached from
                            // b2(m.h()) is a zl.g_2 whose f().b() is exactly "java.lang.Object"; a
                            // null anywhere along the chain makes it false.
                            val target = (ik.s_2.b2(m.h()) as ql.f0_2?)?.a
                            val javaObject = target as? zl.i_2
                            val type = (javaObject as ql.s_2?)?.b
                            type is zl.g_2 && (type as ql.q_2).f().b() == "java.lang.Object"
                        }

                        "hashCode" -> m.h().isEmpty()
                        "toString" -> m.h().isEmpty()
                        else -> false
                    }
                    if (isObjectMember) {
                        return false
                    }
                }
                // Methods declared in classes, and interface methods outside the three matched
                // names, are accepted.
                return true
            }

            5 -> {
                val scope = captured as wl.i_2
                // Ignores arg. Only whether scope.j is null is passed on, not scope.j itself.
                return wl.o_2(scope.k, scope, scope.i, scope.j != null, scope.r)
            }

            6 -> {
                val std = arg as xl.f_2
                val workerContext = captured as xf.q_2
                val typeParameter = std.a
                val prev = std.c
                val visitedTypeParameters = prev.d
                val contextExtensions = prev.e
                // A type parameter already in the visited set skips all the work and returns the
                // fallback at the end of this branch.
                if (visitedTypeParameters == null || !visitedTypeParameters.contains(typeParameter.a())) {
                    val defaultBound = typeParameter.g()
                    val erases = LinkedHashSet<w0_2>()
                    // q fills erases starting from defaultBound, which is passed as both of its
                    // first two arguments. LinkedHashSet drops duplicates and keeps the order of
                    // insertion.
                    com.facebook.appevents.o_2.q(defaultBound, defaultBound, erases, visitedTypeParameters)

                    val source = erases.associate {
                        // A parameter already visited goes through b_2.a with prev. Any other
                        // parameter gets an erased upper bound computed with typeParameter added
                        // to the visited set.
                        val replaced = if (visitedTypeParameters != null && visitedTypeParameters.contains(it)) {
                            xl.b_2.a(it, prev)
                        } else {
                            val useCache = std.b
                            // When std.b is false, prev.b(1) is used instead of prev.
                            val attributes = if (useCache) prev else prev.b(1)
                            val erasedUpperBound = workerContext.d(
                                it, useCache,
                                xl.a_2.a(
                                    prev,
                                    0,
                                    if (visitedTypeParameters != null) visitedTypeParameters + typeParameter else com.facebook.appevents.j_2.l0(
                                        typeParameter
                                    ),
                                    null,
                                    23
                                )
                            )
                            xl.c_2.g(it, attributes, erasedUpperBound)
                        }

                        // Keys come from it.c(); if two parameters share a key, associate keeps
                        // the later value.
                        it.c() to replaced
                    }
                    val typeSubstitution = zm.c1_2.e(
                        u0_2(
                            source,
                            false
                        )
                    )

                    // Only the first upper bound taken by D1 is followed, and it must be a
                    // zm.h0_2.
                    val temporaryUpperBound = ik.s_2.D1(typeParameter.upperBounds) as zm.h0_2
                    if (temporaryUpperBound.o0().b() is kl.f_2) {
                        return com.facebook.appevents.o_2.I(
                            temporaryUpperBound,
                            typeSubstitution,
                            source,
                            visitedTypeParameters
                        )
                    }
                    // Upper bounds are followed until a member of this set is reached.
                    val typeParametersSubstitution: Set<Any?> =
                        visitedTypeParameters ?: com.facebook.appevents.j_2.l0(
                            workerContext
                        )
                    // Otherwise the bound's o0().b() must be a w0_2, which becomes the start of
                    // the walk below.
                    var typeParameterUpperBound = temporaryUpperBound.o0().b() as w0_2

                    while (!typeParametersSubstitution.contains(
                            typeParameterUpperBound
                        )
                    ) {
                        val bound =
                            ik.s_2.D1(typeParameterUpperBound.upperBounds) as zm.h0_2
                        if (bound.o0().b() is kl.f_2) {
                            return com.facebook.appevents.o_2.I(
                                bound,
                                typeSubstitution,
                                source,
                                visitedTypeParameters
                            )
                        }
                        typeParameterUpperBound = bound.o0().b() as w0_2
                    }

                    // When the walk stops, J of contextExtensions is returned if contextExtensions
                    // is present; otherwise the value held by workerContext.b is returned.
                    return contextExtensions?.let { com.facebook.appevents.o_2.J(it) }
                        ?: (workerContext.b as hk.g_2<*>).value as zm.k0
                }

                return contextExtensions?.let { com.facebook.appevents.o_2.J(it) }
                    ?: (workerContext.b as hk.g_2<*>).value as zm.k0
            }

            7 -> {
                // Registers on create the name from O("Spliterator", "java/util/"), with am.k_2.b
                // passed for both remaining arguments.
                val create = arg as am.u_2
                create.b(
                    hk.p_2.O("Spliterator", "java/util/"),
                    am.k_2.b,
                    am.k_2.b
                )
                return Unit
            }

            8 -> {
                val index = (arg as Number).toInt()
                // An index outside the captured array, including a negative one, gives am.e_2.e
                // instead of throwing.
                return (captured as Array<am.e_2>).getOrElse(index) { am.e_2.e }
            }

            9 -> {
                val function = arg as kl.c_2
                // Takes the entry of function.x() at the captured index f and returns its type.
                return (function.x()[(captured as z0_2).f] as a1_2).type
            }

            10 -> {
                val kotlinClass = arg as bm.v_2
                val loader = captured as bm.h_2
                // Both maps are filled by memberVisitor during the walk below and then wrapped
                // together into the result.
                val memberAnnotations = HashMap<bm.y_2, MutableList<Any?>>()
                val propertyConstants = HashMap<bm.y_2, Any?>()

                val memberVisitor = bm.d_2(loader, memberAnnotations, propertyConstants)

                val klass = (kotlinClass as pl.c_2).a

                for (method in klass.declaredMethods) {
                    // Methods and fields get their names through e, while constructors below use
                    // g("<init>").
                    val memberName = im.f_2.e(method.name)

                    // The signature is the encodings of the parameter types in parentheses,
                    // followed by the return type's encoding; e.g. parameters encoded X and Y with
                    // return Z give "(XY)Z".
                    val signatureBuilder = StringBuilder("(")
                    for (parameterType in method.parameterTypes) {
                        signatureBuilder.append(ql.c_2.b(parameterType))
                    }
                    signatureBuilder.append(")")

                    val signature = signatureBuilder.append(ql.c_2.b(method.returnType)).toString()

                    // A visitor is opened for each member and closed by a() only after all of that
                    // member's annotations have been reported.
                    val memberVisitor2 = memberVisitor.a(memberName, signature)

                    for (annotation in method.declaredAnnotations) {
                        // A and then C give the annotation's class. Its id and a proxy over the
                        // annotation instance go to k, which reports into memberVisitor2.b.
                        val annotationClass =
                            com.facebook.appevents.j_2.C(com.facebook.appevents.j_2.A(annotation))
                        val annotationClassId = ql.c_2.a(annotationClass)
                        val annotationProxy = pl.a_2(annotation)
                        val annotationVisitor =
                            bm.h_2.k(memberVisitor2.c.a, annotationClassId, annotationProxy, memberVisitor2.b)
                        if (annotationVisitor != null) {
                            // The annotation's contents are walked by d0 only when k returns a
                            // visitor.
                            com.bumptech.glide.f_2.d0(annotationVisitor, annotation, annotationClass)
                        }
                    }

                    val parameterAnnotations = method.parameterAnnotations
                    // A method's parameter index is passed as it is, unlike a constructor's index
                    // below.
                    for (i in parameterAnnotations.indices) {
                        for (ann in parameterAnnotations[i]) {
                            val annotationClass =
                                com.facebook.appevents.j_2.C(com.facebook.appevents.j_2.A(ann))
                            val annotationVisitor = memberVisitor2.b(
                                i,
                                ql.c_2.a(annotationClass),
                                pl.a_2(ann)
                            )
                            if (annotationVisitor != null) {
                                com.bumptech.glide.f_2.d0(annotationVisitor, ann, annotationClass)
                            }
                        }
                    }

                    memberVisitor2.a()
                }

                for (constructor in klass.declaredConstructors) {
                    val memberName = im.f_2.g("<init>")

                    val signatureBuilder = StringBuilder("(")
                    for (parameterType in constructor.parameterTypes) {
                        signatureBuilder.append(ql.c_2.b(parameterType))
                    }
                    // A constructor signature always ends in "V" instead of a return type's
                    // encoding.
                    val signature = signatureBuilder.append(")V").toString()

                    val memberVisitor2 = memberVisitor.a(memberName, signature)

                    for (annotation in constructor.declaredAnnotations) {
                        val annotationClass =
                            com.facebook.appevents.j_2.C(com.facebook.appevents.j_2.A(annotation))
                        val annotationClassId = ql.c_2.a(annotationClass)
                        val annotationProxy = pl.a_2(annotation)
                        val annotationVisitor =
                            bm.h_2.k(memberVisitor2.c.a, annotationClassId, annotationProxy, memberVisitor2.b)
                        if (annotationVisitor != null) {
                            com.bumptech.glide.f_2.d0(annotationVisitor, annotation, annotationClass)
                        }
                    }
                    val parameterAnnotations = constructor.parameterAnnotations

                    // When there are no annotation arrays, the loop and the shift are skipped.
                    if (parameterAnnotations.isNotEmpty()) {
                        // Synthetic leading parameters carry no annotations, so indices are shifted.
                        val shift = constructor.parameterTypes.size - parameterAnnotations.size
                        for (i in parameterAnnotations.indices) {
                            for (ann in parameterAnnotations[i]) {
                                val annotationClass =
                                    com.facebook.appevents.j_2.C(com.facebook.appevents.j_2.A(ann))
                                val annotationVisitor =
                                    memberVisitor2.b(i + shift, ql.c_2.a(annotationClass), pl.a_2(ann))
                                if (annotationVisitor != null) {
                                    com.bumptech.glide.f_2.d0(annotationVisitor, ann, annotationClass)
                                }
                            }
                        }
                    }

                    memberVisitor2.a()
                }

                for (field in klass.declaredFields) {
                    val memberName = im.f_2.e(field.name)
                    val signature = ql.c_2.b(field.type)
                    // A field gets no visitor of its own; its key combines memberName.b() with the
                    // type's encoding.
                    val fieldSignature = j3_2.e(memberName.b(), signature)
                    val annotations = ArrayList<Any?>()

                    for (annotation in field.declaredAnnotations) {
                        val annotationClass =
                            com.facebook.appevents.j_2.C(com.facebook.appevents.j_2.A(annotation))
                        val annotationClassId = ql.c_2.a(annotationClass)
                        val annotationProxy = pl.a_2(annotation)
                        val annotationVisitor =
                            bm.h_2.k(memberVisitor.a, annotationClassId, annotationProxy, annotations)
                        if (annotationVisitor != null) {
                            com.bumptech.glide.f_2.d0(annotationVisitor, annotation, annotationClass)
                        }
                    }
                    // Only fields with at least one collected annotation get an entry, which is
                    // stored through memberVisitor.b.
                    if (annotations.isNotEmpty()) {
                        memberVisitor.b.put(fieldSignature, annotations)
                    }
                }

                // The two maps filled during the walk become the result.
                return bm.a_2(memberAnnotations, propertyConstants)
            }

            11 -> {
                (captured as gn.h_2<Any?>).add(arg)
                return Unit
            }

            12 -> {
                val module = arg as kl.y_2
                // Looks up the captured value through q on the module's d().
                return module.d().q(captured as hl.m_2)
            }

            13 -> {
                val fqName = arg as im.c_2
                val scope = captured as vm.a_2

                // When d finds nothing, null is returned; otherwise n0(scope.d) is called on the
                // result before it is returned.
                return scope.d(fqName)?.apply {
                    n0(scope.d)
                }
            }

            14 -> {
                val key = arg as vm.g_2
                val deserializer = captured as vm.h_2
                val components = deserializer.a
                // The factories are tried in order; the first non-null class wins and skips
                // deserialization.
                for (factory in components.k) {
                    val klass = (factory as ml.c_2).b(key.a)
                    if (klass != null) return klass
                }
                val classId = key.a
                // Class ids listed in vm.h_2.c are never deserialized and return null.
                if (vm.h_2.c.contains(classId)) {
                    return null
                }

                // key.b is preferred, then components.d.a(classId); if both are null the result is
                // null.
                val classData = key.b ?: components.d.a(classId) ?: return null
                val nameResolver = classData.a
                val classProto = classData.b
                val version = classData.c
                val source = classData.d

                val outerClassId = classId.g()
                // A class with no outer id is placed in a package fragment; a nested class reuses
                // the context of its parent.
                val outerContext = if (outerClassId == null) {
                    val packageFqName = classId.h()
                    // Takes the first fragment that either is not a vm.p_2 or lists classId.j() in
                    // m(); with no such fragment the result is null.
                    val matchingPackage = me.c1_2.U(components.f, packageFqName).firstOrNull { packageFragment ->
                        packageFragment !is vm.p_2 || (packageFragment.w() as xm.o_2).m().contains(classId.j())
                    } as kl.c0_2? ?: return null

                    components.a(
                        matchingPackage,
                        nameResolver,
                        fm.h_2(classProto.w),
                        c1_2.f(classProto.y),
                        version,
                        null
                    )
                } else {
                    // The parent is deserialized recursively. The result is null if the parent is
                    // missing, is not an xm.i_2, or does not list classId.j().
                    val parentClass = deserializer.a(outerClassId, null) as? xm.i_2 ?: return null
                    if (!parentClass.n0().m().contains(classId.j())) return null
                    parentClass.l
                }
                return xm.i_2(outerContext, classProto, nameResolver, version, source)
            }

            15 -> {
                // Ignores arg. Falls back to r0_2.a when h is null.
                return (captured as vm.p_2).h ?: r0_2.a
            }

            16 -> {
                val kotlinTypeRefiner = arg as an.j_2
                val g = captured as zm.g0_2
                // Refines g with the argument and returns f() of the result.
                return g.h(kotlinTypeRefiner).f()
            }

            18 -> {
                val c = arg as al.g_2
                val charSequence = captured as CharSequence
                // Passes the captured text and arg to C0 and returns its result.
                return jn.l_2.C0(charSequence, c)
            }

            19 -> {
                (captured as sn.i_2).b()
                return Unit
            }

            20 -> {
                (captured as CancellationTokenSource).cancel()
                return Unit
            }

            21 -> {
                buildDescriptor(arg as vn.a_2)
                return Unit
            }

            22 -> {
                // Kind 24 reaches the e1_2 path of elementDescription, while kind 22 uses the h_2
                // path.
                return elementDescription((arg as Number).toInt())
            }

            23 -> {
                buildDescriptor(arg as vn.a_2)
                return Unit
            }

            24 -> {
                return elementDescription((arg as Number).toInt())
            }

            25 -> {
                buildDescriptor(arg as vn.a_2)
                return Unit
            }

            26 -> {
                val node = arg as yn.j_2
                val c = captured as zn.c_2
                // N1 must yield a String taken from c.a; that string is passed to N along with the
                // node.
                app.util.dispatch.N(ik.s_2.N1(c.a) as String, node)
                return Unit
            }

            27 -> {
                val signature = captured as un.b_2
                // Returns the captured object unchanged; arg is ignored.
                return signature
            }

            28 -> {
                (captured as do_.i_2).m = true
                return Unit
            }

            else -> {
                // Loads a module built around the application first, and then seven fixed modules.
                val kp = arg as dp.a_2
                val app = captured as IxveLioApplication
                val koin = kp.a

                if ((koin.f as androidx.work.s_2).t(2) && (koin.f as androidx.work.s_2).t(2)) {
                    androidx.work.s_2.n(2, "[init] declare Android Context")
                }
                // The builder is given the application, and fills contextModule through invoke.
                val contextModuleBuilder = androidx.navigation.compose.p_2(app, 1)
                val contextModule = jp.a_2(false)
                contextModuleBuilder.invoke(contextModule)
                // The module built around the application is loaded, with true as the flag, before
                // the list below.
                koin.n(com.facebook.internal.y_2.A0(contextModule), true)

                val modules = com.facebook.internal.y_2.B0(
                    arrayOf(iq.c_2.a, xp.i_2.a, iq.k_2.a, iq.h_2.a, iq.f_2.a, iq.e_2.a, iq.i_2.a)
                )
                // t(2) decides only whether the load is timed and logged; the same n call runs
                // either way.
                val timed = (koin.f as androidx.work.s_2).t(2)
                val createEagerInstances = kp.b
                if (timed) {
                    val start = System.nanoTime()
                    koin.n(modules, createEagerInstances)
                    // Nanoseconds divided by 1E06 give milliseconds as a Double; e.g. 2,500,000 ns
                    // gives 2.5 ms.
                    val duration = (System.nanoTime() - start) / 1E06
                    // The count is the size of koin.c's b map, read after loading.
                    val count = ((koin.c as fl.v_2).b as Map<*, *>).size
                    androidx.work.s_2.n(2, "loaded " + count + " definitions in " + duration + " ms")
                } else {
                    koin.n(modules, createEagerInstances)
                }
                return Unit
            }
        }
    }
}
