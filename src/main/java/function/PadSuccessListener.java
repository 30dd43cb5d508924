package function;

import base.BaseListener;

public interface PadSuccessListener extends BaseListener {
    /**
     * All four arguments and the result are untyped; implementations must cast them.
     */
    Object apply4(Object child1, Object child2, Object precede, Object follow);

}
