package asm.frame;

import java.util.ArrayList;
import java.util.List;

import org.jacoco.core.internal.flow.IFrame;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.AnalyzerAdapter;

public class FrameSnapshot implements IFrame {

    /**
     * Shared snapshot with null arrays; its a method writes nothing.
     */
    public static final FrameSnapshot EMPTY = new FrameSnapshot(null, null);

    public final Object[] locals;
    public final Object[] stack;

    public static IFrame create(final AnalyzerAdapter analyzer,
                         final int trailing) {
        // A missing analyzer or a null j list yields the shared EMPTY snapshot.
        if (analyzer != null && analyzer.j != null) {
            final Object[] lcs = stripWideValues(analyzer.j, 0);
            final Object[] stk = stripWideValues(analyzer.k, trailing);
            return new FrameSnapshot(lcs, stk);
        } else {
            return EMPTY;
        }
    }

    /**
     * trailing must lie between 0 and the list size, or subList throws. Each remaining Opcodes.e
     * or Opcodes.d loses the entry after it. Example: [x, Opcodes.e, T, y] with trailing 1 gives
     * [x, Opcodes.e].
     */
    public static Object[] stripWideValues(List<Object> objects, final int trailing) {

        final List<Object> copy = new ArrayList<Object>(objects);

        final int size = objects.size();
        copy.subList(size - trailing, size).clear(); // Clear trailing items

        // Walking backwards keeps the index i + 1 valid for earlier items after a removal.
        for (int i = size - trailing; --i >= 0; ) {
            final Object item = objects.get(i);
            if (item == Opcodes.e
                    || item == Opcodes.d) {
                copy.remove(i + 1);
            }
        }

        return copy.toArray();
    }

    public FrameSnapshot(final Object[] locals,
                          final Object[] stack) {
        this.locals = locals;
        this.stack = stack;
    }

    @Override
    public void a(final MethodVisitor mv) {
        if (locals != null) {
            // Non-null locals needs a non-null stack, or stack.length throws.
            mv.i(-1, locals.length, locals, stack.length,
                    stack);
        }
    }

}
