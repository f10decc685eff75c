package asm.frame;

import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.JSRInlinerAdapter;

public class SafeJsrInlinerAdapter extends JSRInlinerAdapter {
    public SafeJsrInlinerAdapter(MethodVisitor mv, int access, String name, String desc, String signature,
                                 String[] exceptions) {
        // The API level is passed to the superclass unchanged.
        super(Opcodes.ASM9, mv, access, name, desc, signature, exceptions);    }
    @Override
    public void visitJumpInsn(int opcode,
                                Label label) {
        // A jump to a label whose info is null is dropped rather than forwarded.
        if (label.info != null)
            super.visitJumpInsn(opcode, label);
    }
    @Override
    public void visitLocalVariable(String type,
                                String name,
                                String descriptor,
                                Label start,
                                Label end,
                                int index) {
        // The local variable entry is forwarded only when both start and end have a non-null info.
        if (start.info != null && end.info != null)
            super.visitLocalVariable(type, name, descriptor, start, end, index);
    }
}
