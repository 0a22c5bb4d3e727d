package app.premium;

import java.util.List;

/**
 * Receives product lists and does nothing with them. create ignores its argument and always passes
 * arity 2.
 */
public final class ProductsCollector extends nk.i_2 implements uk.n_2 {
    public ProductsCollector(int i, lk.f_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final lk.f_2 create(Object obj, lk.f_2 continuation) {
        return new ProductsCollector(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProductsCollector collector = (ProductsCollector) create((List) obj, (lk.f_2) obj2);
        hk.a0_2 unit = hk.a0_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        mk.a_2 suspended = mk.a_2.COROUTINE_SUSPENDED;
        aa.f_2.l(obj);
        return hk.a0_2.a;
    }
}
