/*
 * Runs one of many small zero-argument operations, chosen by caseIndex, on the two captured
 * operands primary and secondary. invoke is the entry point: eleven indices (0, 4, 7, 8, 9, 10,
 * 12, 13, 14, 15, 17) go to runAction and return Unit, and index 25 and every index invoke does
 * not list go to constructClass. The remaining cases compute and return a value inline. Nothing is
 * shared between calls except the three fields, which are fixed at construction.
 */
package app.lambda

import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import java.lang.reflect.Type
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Each case casts primary and secondary to the types it expects. A caseIndex paired with operands
 * of other types therefore fails with ClassCastException when invoked, not when constructed.
 */
class DispatchFunction(
    @JvmField val caseIndex: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Fixes caseIndex at 12 and swaps the argument order, so configRef becomes primary and
     * layoutNode becomes secondary. Case 12 in runAction reads them in that order.
     */
    constructor(layoutNode: androidx.compose.ui.node.a_2, configRef: Ref.ObjectRef<*>) : this(12, configRef, layoutNode)

    /**
     * Index 25 builds its result from the module found through the jl.p_2 customizer and the
     * storage manager in secondary. Any other index, including 11 and 27 reaching here from
     * invoke, reads primary as i6.z_2 and secondary as tl.b_2.
     */
    fun constructClass(): zm.k0 {
        return when (caseIndex) {
            25 -> {
                val customizer = primary as jl.p_2
                val module = customizer.g().a
                com.facebook.internal.y_2.W(module, jl.g_2.h, xf.q_2(secondary as ym.u_2, customizer.g().a)).g()
            }
            else -> (primary as i6.z_2).l().d().i((secondary as tl.b_2).a).g()
        }
    }

    /**
     * Cases that only cause effects report Unit. Cases that compute a value return it as Any?, so
     * the caller must know which type each index yields.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0, 4, 7, 8, 9, 10, 12, 13, 14, 15, 17 -> {
                runAction()
                Unit
            }
            1 -> {
                // Cases 1 and 2 differ only in the types they cast to. Each reads the current
                // content and range, builds a key-to-index structure from them, and passes all
                // three on together.
                val content = (primary as p0.n3_2).getValue() as a0.k_2
                val state = secondary as a0.n0_2
                val range = state.a.e.getValue() as al.g_2
                val keyIndexMap = androidx.compose.foundation.lazy.layout.w0_2(range, content)
                a0.o_2(state, content, keyIndexMap)
            }
            2 -> {
                val content = (primary as p0.n3_2).getValue() as b0.s_2
                val state = secondary as b0.i0_2
                val range = state.e.f.getValue() as al.g_2
                val keyIndexMap = androidx.compose.foundation.lazy.layout.w0_2(range, content)
                b0.u_2(state, content, keyIndexMap)
            }
            3 -> {
                // The given bounds, or else the full size of the node's coordinates.
                val bounds = primary as g1.d_2?
                if (bounds == null) {
                    // With no explicit bounds, the result is null when the coordinates are
                    // unavailable. Otherwise it is built from the coordinates' size.
                    val coordinates = (secondary as c0.g_2).F0()
                    if (coordinates != null) {
                        val size = kotlin.jvm.internal.l_2.t(coordinates.f())
                        com.bumptech.glide.d_2.j(g1.c_2.b, size)
                    } else {
                        null
                    }
                } else {
                    bounds
                }
            }
            5 -> {
                val handler = (primary as f0.h2_2).u
                val imeAction = (secondary as i2.p_2).e
                // The IME action from secondary is wrapped and handed to the handler held in
                // primary. The case always returns true.
                handler.invoke(i2.o_2(imeAction))
                true
            }
            6 -> {
                // Centre of the text line under the dragged handle, unspecified when the drag strays too far from it.
                val manager = primary as h0.u0_2
                val fieldSize = ((secondary as p0.h1_2).getValue() as p2.k_2).a
                val dragPosition = manager.i()
                // Stays at g1.c_2.d unless every lookup below succeeds and the drag is close
                // enough to the line.
                var position = g1.c_2.d
                if (dragPosition != null) {
                    val text = manager.d?.a?.a
                    if (text != null && text.a.length != 0) {
                        val handle = manager.n.getValue() as f0.r0_2?
                        val handleCase = if (handle == null) -1 else h0.x0_2.`$SwitchMap$f0$r0_2`[handle.ordinal]
                        if (handleCase != -1) {
                            val selectionOffset = when (handleCase) {
                                // The handle chooses one half of the packed long. For b =
                                // 0x0000000500000009, cases 1 and 2 read 5 from the upper 32 bits
                                // and case 3 reads 9 from the lower 32 bits.
                                1, 2 -> manager.k().b shr 32
                                3 -> manager.k().b and 0xffffffffL
                                else -> throw androidx.fragment.app.z_2(15)
                            }
                            val rawOffset = selectionOffset.toInt()
                            val layoutProxy = manager.d?.d()
                            if (layoutProxy != null) {
                                val laidOutText = manager.d?.a?.a
                                if (laidOutText != null) {
                                    val index = com.bumptech.glide.c_2.P(manager.b.b(rawOffset), 0, laidOutText.a.length)
                                    val x = g1.c_2.d(layoutProxy.d(dragPosition.a))
                                    val layout = layoutProxy.a
                                    val line = layout.g(index)
                                    val lineLeft = layout.i(line)
                                    val lineRight = layout.j(line)
                                    // The bounds are ordered with min and max, so the case works
                                    // whichever of lineLeft and lineRight is larger.
                                    val clampedX = com.bumptech.glide.c_2.O(x, min(lineLeft, lineRight), max(lineLeft, lineRight))
                                    // The allowed distance is half the upper 32 bits of fieldSize.
                                    // If that half is 200, the limit is 100. With x = 350 and a
                                    // line spanning 0 to 300, clampedX is 300 and the distance is
                                    // 50, so position is set. With x = 450 the distance is 150,
                                    // and position keeps its default.
                                    if (abs(x - clampedX) <= (fieldSize shr 32).toInt() / 2) {
                                        val lineTop = layout.l(line)
                                        // The vertical coordinate is halfway between
                                        // layout.l(line) and layout.e(line).
                                        position = com.bumptech.glide.c_2.o(clampedX, (layout.e(line) - lineTop) / 2 + lineTop)
                                    }
                                }
                            }
                        }
                    }
                }
                g1.c_2(position)
            }
            16 -> {
                val context = primary as Context
                val name = (secondary as y3.b_2).a
                com.bumptech.glide.f_2.K(context, hk.p_2.O(".preferences_pb", name))
            }
            18 -> {
                val decoderRef = Ref.ObjectRef<ImageDecoder?>()
                val decoder = primary as v7.w_2
                var imageSource: v7.x_2 = decoder.a
                // Only when decoder.c is set is the source peeked at offset 0 and compared against
                // the two v7.p_2 patterns. On a match, it is replaced by a buffered source built
                // from a fresh read.
                if (decoder.c) {
                    val peeked = imageSource.d()
                    if (peeked.S(0L, v7.p_2.b) || peeked.S(0L, v7.p_2.a)) {
                        val buffered = com.facebook.appevents.h_2.t(v7.o_2(imageSource.d()))
                        val context = decoder.b.a
                        imageSource = v7.z_2(buffered, androidx.navigation.compose.q_2(context, 1), null)
                    }
                }
                val drawable: Drawable = try {
                    val source = v7.w_2.b(decoder, imageSource)
                    ImageDecoder.decodeDrawable(source, v7.u_2(decoderRef, decoder, secondary as kotlin.jvm.internal.x_2))
                } finally {
                    decoderRef.element?.close()
                    imageSource.close()
                }
                drawable
            }
            19 -> {
                val classifier = (primary as zm.h0_2).o0().b()
                // Only a classifier of type kl.f_2 can be mapped to a Java class. Any other
                // classifier throws.
                if (classifier !is kl.f_2) {
                    throw hk.i_2("Supertype not a class: $classifier", 1)
                }
                val superClass = el.r1_2.i(classifier)
                if (superClass == null) {
                    throw hk.i_2("Unsupported superclass of " + (secondary as el.r_2).e + ": " + classifier, 1)
                }
                val owner = secondary as el.r_2
                // A direct superclass match uses genericSuperclass. Otherwise the class is looked
                // up among the interfaces.
                val isSuperclass = owner.e.m.c.superclass == superClass
                val ownerClass = owner.e
                val genericSuperclass: Type
                if (isSuperclass) {
                    genericSuperclass = ownerClass.m.c.genericSuperclass
                } else {
                    val interfaces = ownerClass.m.c.interfaces
                    val index = wk.a_2.o1(superClass, interfaces)
                    if (index < 0) {
                        throw hk.i_2("No superclass of $ownerClass in Java reflection for $classifier", 1)
                    }
                    // Java reflection returns getGenericInterfaces in the same order as
                    // getInterfaces, so the index found in interfaces selects the matching generic
                    // type.
                    genericSuperclass = ownerClass.m.c.genericInterfaces[index]
                }
                genericSuperclass
            }
            20 -> {
                val caller = primary as el.c0_2
                val container = caller.h
                val name = secondary as String
                val signature = caller.i
                // The name "<init>" selects the container's constructors. Any other name is looked
                // up as a member name.
                val members = (if (name == "<init>") ik.s_2.h2(container.j()) else container.k(im.f_2.e(name))) as Iterable<*>
                val matching = ArrayList<Any?>()
                for (member in members) {
                    if (el.q1_2.c(member as kl.u_2).a() == signature) {
                        matching.add(member)
                    }
                }
                // Exactly one member must match the signature. Zero matches, or two members
                // yielding the same signature, raise an error whose text lists every candidate, or
                // " no members found" when the listing is empty.
                if (matching.size != 1) {
                    val listing = ik.s_2.L1(members, "\n", null, null, el.d_2.g, 30)
                    val message = q4.c_2.o("Function '", name, "' (JVM signature: ", signature, ") not resolved in ")
                        .append(container).append(':')
                        .append(if (listing.length == 0) " no members found" else "\n" + listing).toString()
                    throw hk.i_2(message, 1)
                }
                ik.s_2.Z1(matching) as kl.u_2
            }
            21 -> {
                val arguments = (primary as el.h1_2).d.n0()
                // With no type arguments the case returns ik.u_2.a without computing
                // argumentTypes.
                if (arguments.isEmpty()) {
                    ik.u_2.a
                } else {
                    val argumentTypes = so.a_2.t(hk.h_2.PUBLICATION, el.g1_2(this, 0))
                    arguments.mapIndexed { index, element ->
                        val projection = element as zm.w0_2
                        // A projection for which a() is true maps to the fixed bl.y_2.c. Otherwise
                        // its variance ordinal 0, 1 or 2 maps to INVARIANT, IN or OUT, and any
                        // other ordinal throws.
                        if (projection.a()) {
                            bl.y_2.c
                        } else {
                            val type = projection.getType()
                            // No Java type source is attached when secondary is null.
                            val javaTypeSource = if (secondary == null) null else n8.d_2(index, this, argumentTypes)
                            val typeImpl = el.h1_2(type, javaTypeSource)
                            when (projection.c().ordinal) {
                                0 -> bl.y_2(bl.z_2.INVARIANT, typeImpl)
                                1 -> bl.y_2(bl.z_2.IN, typeImpl)
                                2 -> bl.y_2(bl.z_2.OUT, typeImpl)
                                else -> throw androidx.fragment.app.z_2(15)
                            }
                        }
                    }
                }
            }
            22 -> {
                val builder = StringBuilder()
                builder.append('@')
                builder.append((primary as Class<*>).canonicalName)
                // The output is '@' plus the canonical class name, then the map entries formatted
                // by fl.c_2.d, separated by ", " and wrapped in parentheses, for example
                // "@pkg.Ann(...)".
                ik.s_2.J1((secondary as Map<*, *>).entries, builder, ", ", "(", ")", fl.c_2.d, 48)
                builder.toString()
            }
            23 -> {
                val factory = primary as jl.g_2
                val module = factory.a
                val containingDeclaration = factory.b.invoke(module) as kl.k_2
                val storageManager = secondary as ym.u_2
                val supertypes = com.facebook.internal.y_2.A0(module.d().e()) as Collection<*>
                // The descriptor is created as ABSTRACT with the module's supertypes. n0 must run
                // before the descriptor is returned, because it completes the descriptor with a
                // scope built from the same storage manager.
                val descriptor = nl.o_2(containingDeclaration, jl.g_2.g, kl.x_2.ABSTRACT, 2, supertypes, storageManager)
                descriptor.n0(jl.a_2(storageManager, descriptor), ik.w_2.a, null)
                descriptor
            }
            24 -> {
                val builtIns: hl.k_2 = primary as jl.i_2
                val module = builtIns.k()
                jl.p_2(module, secondary as ym.u_2, el.g1_2(builtIns, 5))
            }
            25 -> constructClass()
            26 -> {
                val scope = primary as wl.i_2
                val classDescriptor = secondary as kl.f_2
                val context = scope.k
                val components = context.b as vl.b_2
                // The fields of components are passed in order into a new vl.b_2, leaving out g.
                // The child context therefore gets its own components object rather than the
                // scope's instance.
                val copiedComponents = vl.b_2(
                    components.a, components.b, components.c, components.d, components.e, components.f,
                    components.h, components.i, components.j, components.k, components.l, components.m,
                    components.n, components.o, components.p, components.q, components.r, components.s,
                    components.t, components.u, components.v, components.w
                )
                val childContext = i6.z_2(copiedComponents, context.c as vl.i_2, context.d as hk.g_2)
                val containingDeclaration = scope.e_3()
                // The new scope keeps the parent's containing declaration and its i value but is
                // bound to the class descriptor from secondary.
                wl.i_2(childContext, containingDeclaration, scope.i, classDescriptor)
            }
            28 -> {
                val aliasConstructor = primary as nl.w0_2
                val storageManager = aliasConstructor.D
                val typeAlias = aliasConstructor.E
                val underlying = secondary as kl.e_2
                val annotations = (underlying as ll.b_2).getAnnotations()
                val underlyingImpl = underlying as nl.y_2
                val kind = underlyingImpl.getKind()
                val source = typeAlias.b()
                // The copy is always constructed. It is returned only when the alias yields a
                // substitutor, and the case returns null otherwise.
                val copy: nl.y_2 = nl.w0_2(storageManager, typeAlias, underlying, aliasConstructor, annotations, kind, source)
                val substitutor = if (typeAlias.k0() == null) null else zm.c1_2.d(typeAlias.n0())
                var result: Any? = null
                if (substitutor != null) {
                    var dispatchReceiver: nl.e_2? = null
                    val receiver = underlyingImpl.i
                    if (receiver != null) {
                        // A dispatch receiver exists on the copy only when the underlying
                        // constructor has one. That receiver is substituted with the alias's type
                        // arguments.
                        dispatchReceiver = (receiver as nl.e_2).k(substitutor)
                    }
                    val typeParameters = typeAlias.h()
                    val valueParameters = aliasConstructor.x()
                    val returnType = aliasConstructor.g!!
                    // The copy is initialised with the alias's type parameters, the alias
                    // constructor's value parameters and return type, and FINAL modality. The
                    // return type must be non-null, or !! throws.
                    copy.r0(null, dispatchReceiver, typeParameters, valueParameters, returnType, kl.x_2.FINAL, typeAlias.e)
                    result = copy
                }
                result
            }
            else -> constructClass()
        }
    }

    fun runAction() {
        when (caseIndex) {
            0 -> (primary as Ref.ObjectRef<Any?>).element = w1.g_2.p(secondary as u.t0_2, u1.w0_2.a)
            4 -> {
                val value = primary as i2.a0_2
                val state = secondary as p0.h1_2
                // setValue is skipped only when c2.c0_2.a accepts the two b values and the c
                // values are equal. Any other difference writes the new value.
                if (c2.c0_2.a(value.b, (state.getValue() as i2.a0_2).b)) {
                    val composition = (state.getValue() as i2.a0_2).c
                    if (value.c == composition) {
                        return
                    }
                }
                state.setValue(value)
            }
            7 -> {
                val recorder = primary as p0.r_2
                // The cast checks only the type of secondary. Its value is not used.
                secondary as p0.c1_2
                p0.r_2.b(recorder, null, null)
            }
            8 -> {
                val set = primary as r0.c_2
                val composition = secondary as p0.e0_2
                val values = set.b
                // Only the first set.a slots of set.b are visited, so entries beyond that count
                // are ignored.
                val size = set.a
                for (index in 0 until size) {
                    val value = values[index]
                    (composition as p0.y_2).y(value)
                }
            }
            9 -> (primary as e1.c_2).p.invoke(secondary as e1.d_2)
            10 -> (primary as Ref.ObjectRef<Any?>).element = (secondary as f1.p_2).F0()
            12 -> {
                // Walks the semantics nodes of the chain, including delegates, and applies them to the configuration.
                val nodes = (secondary as androidx.compose.ui.node.a_2).v
                val configRef = primary as Ref.ObjectRef<a2.j_2>
                // Bit value 8 in the chain's aggregate flags lets the whole walk be skipped when
                // no node in it carries that bit.
                if ((nodes.e.d and 8) != 0) {
                    var node: b1.o_2? = nodes.d
                    while (node != null) {
                        if ((node.c and 8) != 0) {
                            var current: b1.o_2? = node
                            var pending: r0.h_2? = null
                            while (current != null) {
                                if (current is w1.t1_2) {
                                    if (current.v()) {
                                        // When v() is true, a fresh configuration replaces
                                        // configRef.element before J runs, so J and any later node
                                        // write into the new one.
                                        val config = a2.j_2()
                                        configRef.element = config
                                        config.c = true
                                    }
                                    if (current.r0()) {
                                        configRef.element.b = true
                                    }
                                    current.J(configRef.element)
                                } else if ((current.c and 8) != 0 && current is w1.o_2) {
                                    var delegate: b1.o_2? = current.o
                                    var matchCount = 0
                                    while (delegate != null) {
                                        if ((delegate.c and 8) != 0) {
                                            matchCount++
                                            if (matchCount == 1) {
                                                current = delegate
                                            } else {
                                                if (pending == null) {
                                                    pending = r0.h_2(arrayOfNulls<b1.o_2>(16))
                                                }
                                                if (current != null) {
                                                    pending.b(current)
                                                    current = null
                                                }
                                                pending.b(delegate)
                                            }
                                        }
                                        delegate = delegate.f
                                    }
                                    if (matchCount == 1) {
                                        // When exactly one delegate matched, current is now that
                                        // delegate and the loop re-examines it.
                                        continue
                                    }
                                }
                                // When the node was handled or had zero or several flagged
                                // delegates, the next node comes from w1.g_2.f(pending). The inner
                                // loop ends once that yields null.
                                current = w1.g_2.f(pending)
                            }
                        }
                        node = node.e
                    }
                }
            }
            13 -> {
                val delegate = primary as w1.o0_2
                val lookahead = delegate.a().k
                // Uses the lookahead's placement scope when present, and falls back to the one
                // obtained through w1.g_2.z(delegate.a).
                var placementScope = lookahead?.h
                if (placementScope == null) {
                    placementScope = w1.g_2.z(delegate.a).getPlacementScope()
                }
                val request = secondary as w1.m0_2
                val layerBlock = request.A
                // Without a layer block the node is placed at request.B and request.C through e.
                // With one, l also receives the block.
                if (layerBlock == null) {
                    placementScope.e(delegate.a(), request.B, request.C)
                } else {
                    placementScope.l(delegate.a(), request.B, request.C, layerBlock)
                }
            }
            14 -> {
                val coordinator = primary as w1.e1_2
                val canvas = secondary as h1.q_2
                coordinator.D0(canvas)
            }
            15 -> {
                val counter = primary as p0.v2_2
                // The counter wraps within the array size. With size 3 and l() = 2, the new value
                // is (2 + 1) % 3 = 0. An empty array makes the remainder divide by zero and throw
                // ArithmeticException.
                counter.m((counter.l() + 1) % (secondary as Array<*>).size)
            }
            else -> (primary as androidx.navigation.compose.m_2).i(secondary as i6.p_2, false)
        }
    }
}
