package app.animation

import kotlin.jvm.internal.Lambda
import saver.SaveScope

class SpanSumFunction(arity: Int) : Lambda<List<Int>>(arity), Function2<SaveScope?, ViewModel, List<Int>> {

  companion object {
    @JvmField
    val instance = SpanSumFunction(2)
  }

  override fun invoke(scope: SaveScope?, vm: ViewModel): List<Int> {
    // Saved form is a two-element list, index first and offset second, so restoring code must read
    // them back in that order.
    return listOf(vm.position.index.getValue(), vm.position.offset.getValue())
  }
}
