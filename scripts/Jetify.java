/*
 * Rewrites every class in a jar so its references to the legacy support-library names point at
 * their androidx or material replacements. All other entries are copied unchanged. main reads the
 * input zip entry by entry. Each .class entry passes through an ASM ClassReader, then a
 * ClassRemapper that asks the anonymous Remapper about every internal name, then a ClassWriter.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * What Gradle's Jetifier does for an app: SmartRefreshLayout's AARs are built against the legacy support
 * library; rewrite its references to the androidx (and material) classes on the class path.
 * usage: java -cp asm.jar:asm-commons.jar Jetify.java in.jar out.jar
 */
public class Jetify {
  /**
   * The first matching prefix wins, so the ViewPager row must stay above the broader v4/view/
   * prefix. For example, android/support/v4/view/ViewPager$OnPageChangeListener becomes
   * androidx/viewpager/widget/ViewPager$OnPageChangeListener, while
   * android/support/v4/view/ViewCompat becomes androidx/core/view/ViewCompat.
   */
  static final String[][] MAP = {
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/view/", "androidx/core/view/"},
    {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
  };

  public static void main(String[] a) throws IOException {
    Remapper r = new Remapper() {
      @Override public String map(String name) {
        for (String[] m : MAP) if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
        return name;
      }
    };
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(Paths.get(a[0])));
         ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(Paths.get(a[1])))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] b = in.readAllBytes();
        if (e.getName().endsWith(".class")) {
          // Flags 0 copy the existing frames and max sizes through in remapped form, so no classes
          // have to be loaded to recompute them.
          ClassWriter cw = new ClassWriter(0);
          new ClassReader(b).accept(new ClassRemapper(cw, r), 0);
          b = cw.toByteArray();
        }
        out.putNextEntry(new ZipEntry(e.getName()));
        out.write(b);
        out.closeEntry();
      }
    }
  }
}
