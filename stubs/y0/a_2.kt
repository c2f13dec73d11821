/*
 * Stand-in for the shrinker-renamed ComposableLambdaImpl constructor, a_2(key, block, tracked):
 * hands on to ComposableLambdaKt.composableLambdaInstance(key, tracked, block), the public way to
 * make one, as a content lambda of 0, 1 or 2 parameters before composer and changed.
 */
package y0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

class a_2(key: Int, block: Any, tracked: Boolean) :
    Function2<Composer, Int, Unit>,
    Function3<Any?, Composer, Int, Unit>,
    Function4<Any?, Any?, Composer, Int, Unit> {

    private val lambda = composableLambdaInstance(key, tracked, block)

    override fun invoke(composer: Composer, changed: Int) {
        lambda(composer, changed)
    }

    override fun invoke(p1: Any?, composer: Composer, changed: Int) {
        lambda(p1, composer, changed)
    }

    override fun invoke(p1: Any?, p2: Any?, composer: Composer, changed: Int) {
        lambda(p1, p2, composer, changed)
    }
}
