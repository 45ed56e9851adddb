/*
 * main unpacks the jars in argument order into the output folder; class files go through rename,
 * other files are copied as they are, and a path found in two jars keeps the later copy, since
 * Files.write replaces files. rename rewrites only the pool's Utf8 entries and copies the rest
 * byte for byte, as the rest of a class refers to pool entries by index, not by offset.
 */
import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

/**
 * Build step: unzips each jar into a folder and, in every class file, renames the old support-library names
 * to their androidx ones in the constant pool, as Gradle's Jetifier does. Usage: Jetify OUT_DIR JAR...
 */
public class Jetify {
    /**
     * Applied in order, so a specific name must precede its package: v4 ViewPager becomes
     * androidx/viewpager/widget/ViewPager before the v4/view/ rule could turn it into
     * androidx/core/view/ViewPager.
     */
    static final String[] NAMES = {
            "android/support/annotation/", "androidx/annotation/",
            "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
            "android/support/v4/view/", "androidx/core/view/",
            "android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView",
            "android/support/v4/content/", "androidx/core/content/",
            "android/support/v4/app/", "androidx/fragment/app/",
            "android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView",
            "android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout",
            "android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"};

    public static void main(String[] args) throws IOException {
        Path out = Paths.get(args[0]);
        for (int i = 1; i < args.length; i++) {
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(args[i]))) {
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    if (entry.isDirectory()) continue;
                    Path file = out.resolve(entry.getName());
                    Files.createDirectories(file.getParent());
                    byte[] bytes = zip.readAllBytes();
                    Files.write(file, entry.getName().endsWith(".class") ? rename(bytes) : bytes);
                }
            }
        }
    }

    static byte[] rename(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(result);
        out.writeLong(in.readLong());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            if (tag == 1) {
                // readUTF and writeUTF use the class file's own two-byte length and modified
                // UTF-8, so a renamed entry gets its new length; string constants are rewritten
                // too.
                String text = in.readUTF();
                for (int n = 0; n < NAMES.length; n += 2) text = text.replace(NAMES[n], NAMES[n + 1]);
                out.writeUTF(text);
                continue;
            }
            // Bytes after the tag: 8 for Long and Double, 3 for MethodHandle, 2 for Class, String,
            // MethodType, Module and Package, else 4.
            int size = tag == 5 || tag == 6 ? 8 : tag == 15 ? 3 : tag == 7 || tag == 8 || tag >= 16 && tag != 17 && tag != 18 ? 2 : 4;
            // Long and Double take two pool slots, so the next index is skipped.
            if (size == 8) i++;
            out.write(in.readNBytes(size));
        }
        out.write(in.readAllBytes());
        return result.toByteArray();
    }
}
