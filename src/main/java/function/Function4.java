package function;

import kotlin.Function;

public interface Function4 extends Function {
    /**
     * All four arguments and the result are untyped; implementations must cast them.
     */
    Object invoke(Object p1, Object p2, Object p3, Object p4);

}
