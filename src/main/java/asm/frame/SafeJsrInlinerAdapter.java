package asm.frame;

import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.commons.JSRInlinerAdapter;

public class SafeJsrInlinerAdapter extends JSRInlinerAdapter {
    public SafeJsrInlinerAdapter(MethodVisitor mv, int access, String name, String desc, String signature,
                                 String[] exceptions) {
        // The API level is passed to the superclass unchanged.
        super(589824, mv, access, name, desc, signature, exceptions);    }
    @Override
    public void r(int opcode,
                                Label label) {
        // A jump to a label whose a is null is dropped rather than forwarded.
        if (label.a != null)
            super.r(opcode, label);
    }
    @Override
    public void s(String type,
                                String name,
                                String descriptor,
                                Label start,
                                Label end,
                                int index) {
        // The local variable entry is forwarded only when both start and end have a non-null a.
        if (start.a != null && end.a != null)
            super.s(type, name, descriptor, start, end, index);
    }
}
