package o6

import b2.e1_2
import java.util.Random

class b_2 : a_2() {

    @JvmField
    val i = e1_2(2)


    /**
     * Returns whatever Random instance the e1_2 holder built with argument 2.
     */
    override fun a(): Random = i.get()
}
