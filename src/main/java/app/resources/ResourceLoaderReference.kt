/*
 * Callable reference to ResourceLoader.loadResource with a bound receiver. Invoking it casts the
 * receiver to ResourceLoader and passes the string on, while name, owner and signature supply the
 * reflection metadata for this reference.
 */
package app.resources

import java.io.InputStream
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class ResourceLoaderReference constructor(
    arity: Int,
    receiver: Any?
) : FunctionReference(arity, receiver),
    (String) -> InputStream? {

    override val name: String
        get() = "loadResource"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(ResourceLoader::class.java)

    override fun getSignature(): String = "loadResource(Ljava/lang/String;)Ljava/io/InputStream;"

    override fun invoke(p0: String): InputStream? {
        return (receiver as ResourceLoader).loadResource(p0)
    }
}
