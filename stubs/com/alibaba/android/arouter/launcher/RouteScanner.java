// Part of the ARouter stand-in: finds the classes annotated @Route(path = ...) by reading class
// files (the annotation has CLASS retention, so reflection cannot see it).
package com.alibaba.android.arouter.launcher;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * ARouter itself loads routes from the classes its annotation processor generates, not by reading
 * the app's class files.
 */
final class RouteScanner {

    private static final String ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;";
    private static final byte[] ROUTE_BYTES = ROUTE.getBytes(StandardCharsets.UTF_8);

    private RouteScanner() {
    }

    /**
     * Adds path -> class name for every routed class under the root (directory or jar) that
     * holds the given class, unless that root is already in scannedRoots.
     */
    static void scanRootOf(Class<?> cls, Map<String, String> table, Set<String> scannedRoots) throws IOException {
        String resource = cls.getName().replace('.', '/') + ".class";
        ClassLoader loader = cls.getClassLoader();
        URL url = loader == null ? null : loader.getResource(resource);
        if (url == null) return;
        String spec = URLDecoder.decode(url.toString(), "UTF-8");
        if (!scannedRoots.add(spec.substring(0, spec.length() - resource.length()))) return;
        if (spec.startsWith("file:")) {
            String path = spec.substring("file:".length());
            File root = new File(path.substring(0, path.length() - resource.length()));
            scanDir(root, table);
        } else if (spec.startsWith("jar:file:")) {
            String jar = spec.substring("jar:file:".length(), spec.indexOf("!/"));
            try (JarFile jarFile = new JarFile(jar)) {
                Enumeration<JarEntry> entries = jarFile.entries();
                while (entries.hasMoreElements()) {
                    JarEntry entry = entries.nextElement();
                    if (entry.getName().endsWith(".class")) {
                        try (InputStream in = jarFile.getInputStream(entry)) {
                            scanClass(readAll(in), table);
                        }
                    }
                }
            }
        }
    }

    private static void scanDir(File dir, Map<String, String> table) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                scanDir(f, table);
            } else if (f.getName().endsWith(".class")) {
                scanClass(Files.readAllBytes(f.toPath()), table);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static boolean contains(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads one class file: its name and, from its (in)visible annotations, the Route path.
     */
    static void scanClass(byte[] bytes, Map<String, String> table) throws IOException {
        if (!contains(bytes, ROUTE_BYTES)) return;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        if (in.readInt() != 0xCAFEBABE) return;
        in.readUnsignedShort();
        in.readUnsignedShort();
        int count = in.readUnsignedShort();
        String[] utf8 = new String[count];
        int[] classNameIndex = new int[count];
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            switch (tag) {
                case 1:
                    utf8[i] = in.readUTF();
                    break;
                case 7:
                    classNameIndex[i] = in.readUnsignedShort();
                    break;
                case 8: case 16: case 19: case 20:
                    in.readUnsignedShort();
                    break;
                case 15:
                    in.readUnsignedByte();
                    in.readUnsignedShort();
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    in.readInt();
                    break;
                case 5: case 6:
                    in.readLong();
                    i++;
                    break;
                default:
                    return;
            }
        }
        in.readUnsignedShort();
        String className = utf8[classNameIndex[in.readUnsignedShort()]].replace('/', '.');
        in.readUnsignedShort();
        int interfaces = in.readUnsignedShort();
        for (int i = 0; i < interfaces; i++) in.readUnsignedShort();
        for (int group = 0; group < 2; group++) {
            int members = in.readUnsignedShort();
            for (int i = 0; i < members; i++) {
                in.readUnsignedShort();
                in.readUnsignedShort();
                in.readUnsignedShort();
                skipAttributes(in);
            }
        }
        int attributes = in.readUnsignedShort();
        for (int i = 0; i < attributes; i++) {
            String name = utf8[in.readUnsignedShort()];
            int length = in.readInt();
            if ("RuntimeInvisibleAnnotations".equals(name) || "RuntimeVisibleAnnotations".equals(name)) {
                int annotations = in.readUnsignedShort();
                for (int a = 0; a < annotations; a++) {
                    String path = readAnnotation(in, utf8);
                    if (path != null) table.put(path, className);
                }
            } else {
                in.skipBytes(length);
            }
        }
    }

    private static void skipAttributes(DataInputStream in) throws IOException {
        int count = in.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            in.readUnsignedShort();
            in.skipBytes(in.readInt());
        }
    }

    /**
     * Reads one annotation; returns its path element when it is a Route, else null.
     */
    private static String readAnnotation(DataInputStream in, String[] utf8) throws IOException {
        boolean route = ROUTE.equals(utf8[in.readUnsignedShort()]);
        String path = null;
        int pairs = in.readUnsignedShort();
        for (int p = 0; p < pairs; p++) {
            String element = utf8[in.readUnsignedShort()];
            int tag = in.readUnsignedByte();
            if (route && "path".equals(element) && tag == 's') {
                path = utf8[in.readUnsignedShort()];
            } else {
                skipElementValue(in, tag, utf8);
            }
        }
        return route ? path : null;
    }

    private static void skipElementValue(DataInputStream in, int tag, String[] utf8) throws IOException {
        switch (tag) {
            case 'e':
                in.readUnsignedShort();
                in.readUnsignedShort();
                break;
            case '@':
                readAnnotation(in, utf8);
                break;
            case '[':
                int values = in.readUnsignedShort();
                for (int i = 0; i < values; i++) {
                    skipElementValue(in, in.readUnsignedByte(), utf8);
                }
                break;
            default:
                in.readUnsignedShort();
                break;
        }
    }
}
