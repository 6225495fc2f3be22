package home.navigation

import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceEntity
import kotlin.jvm.internal.Lambda

public class BalanceTypeMapper(arity: Int, public val caseIndex: Int) : Lambda<Any?>(arity),
    Function1<Any?, Any?> {
  // Case 0 maps a balance to its type; any other case accepts a Boolean and returns Unit.
  public override fun invoke(o: Any?): Any? {
    when (caseIndex) {
      0 -> {
        // Throws ClassCastException if case 0 is given anything but a HomeBalanceEntity.
        val p1: HomeBalanceEntity = o as HomeBalanceEntity
        return p1.type
      }
      else -> {
        // The Boolean is cast only to check its type; its value is never used.
        o as Boolean
        return Unit
      }
    }
  }

  public companion object {
    public val typeSelector: BalanceTypeMapper = BalanceTypeMapper(1, 0)

    public val booleanToUnit: BalanceTypeMapper = BalanceTypeMapper(1, 1)
  }
}
