package asm.frame;

import java.util.ArrayList;
import java.util.List;

import org.jacoco.core.internal.flow.IFrame;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.AnalyzerAdapter;

public class FrameSnapshot implements IFrame {

    /**
     * Shared snapshot with null arrays; its accept method writes nothing.
     */
    public static final FrameSnapshot EMPTY = new FrameSnapshot(null, null);

    public final Object[] locals;
    public final Object[] stack;

    public static IFrame create(final AnalyzerAdapter analyzer,
                         final int trailing) {
        // A missing analyzer or a null locals list yields the shared EMPTY snapshot.
        if (analyzer != null && analyzer.locals != null) {
            final Object[] lcs = stripWideValues(analyzer.locals, 0);
            final Object[] stk = stripWideValues(analyzer.stack, trailing);
            return new FrameSnapshot(lcs, stk);
        } else {
            return EMPTY;
        }
    }

    /**
     * trailing must lie between 0 and the list size, or subList throws. Each remaining Opcodes.LONG
     * or Opcodes.DOUBLE loses the entry after it. Example: [x, Opcodes.LONG, T, y] with trailing 1
     * gives [x, Opcodes.LONG].
     */
    public static Object[] stripWideValues(List<Object> objects, final int trailing) {

        final List<Object> copy = new ArrayList<Object>(objects);

        final int size = objects.size();
        copy.subList(size - trailing, size).clear(); // Clear trailing items

        // Walking backwards keeps the index i + 1 valid for earlier items after a removal.
        for (int i = size - trailing; --i >= 0; ) {
            final Object item = objects.get(i);
            if (item == Opcodes.LONG
                    || item == Opcodes.DOUBLE) {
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
    public void accept(final MethodVisitor mv) {
        if (locals != null) {
            // Non-null locals needs a non-null stack, or stack.length throws.
            mv.visitFrame(Opcodes.F_NEW, locals.length, locals, stack.length,
                    stack);
        }
    }

}
