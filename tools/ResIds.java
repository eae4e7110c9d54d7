import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Build helper that lets Debian's aapt (v1) produce resource ids equal to those in committed
 * R.java files. Run: javac -d OUT tools/ResIds.java && java -cp OUT ResIds COMMAND ...
 *
 * aapt v1 aborts with "First type is not attr!" unless type id 0x01 of the package is "attr" (or
 * unused). Files produced by aapt2 often have another type at 0x01 (e.g. anim) and attr elsewhere
 * (e.g. 0x04). So the ids are pinned in two steps:
 *
 *   public  OUT_RES_DIR PERM_FILE RES_DIR R.java...
 *       Reads the int constants of the committed R classes (not styleable) and writes
 *       OUT_RES_DIR/values/public.xml (every resource pinned to its committed id) and
 *       OUT_RES_DIR/values/resids.xml (every R.id declared, so ids made by "@+id/" in layouts exist
 *       when aapt applies public.xml, plus placeholder entries so that every pinned entry index
 *       is below the entry count of its type). The type that owns 0x01 and "attr" swap type ids
 *       in public.xml; the swap is written to PERM_FILE. RES_DIR is scanned to recover names
 *       with dots (R field Theme_App is the style "Theme.App").
 *
 *   remap-apk IN.ap_ OUT.ap_ PERM_FILE
 *       Applies the swap to resources.arsc and to every compiled XML file in the package: type
 *       chunk ids, the type-name string order, and every 0x7f reference (values, style parents,
 *       bag keys, XML resource maps and attribute values). A swap of whole types keeps every
 *       sorted list (bag keys, XML attributes) sorted.
 *
 *   remap-java DIR PERM_FILE
 *       Applies the swap to the 0x7fTTEEEE literals of the R.java files aapt generated under DIR
 *       and drops the placeholder fields.
 */
public class ResIds {

  public static void main(String[] args) throws Exception {
    if (args.length == 0) usage();
    switch (args[0]) {
      case "public": {
        if (args.length < 5) usage();
        List<Path> rFiles = new ArrayList<>();
        for (int i = 4; i < args.length; i++) rFiles.add(Paths.get(args[i]));
        writePublic(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]), rFiles);
        break;
      }
      case "remap-apk":
        if (args.length != 4) usage();
        remapApk(Paths.get(args[1]), Paths.get(args[2]), readPerm(Paths.get(args[3])));
        break;
      case "remap-java":
        if (args.length != 3) usage();
        remapJava(Paths.get(args[1]), readPerm(Paths.get(args[2])));
        break;
      default:
        usage();
    }
  }

  static void usage() {
    System.err.println("usage: ResIds public OUT_RES_DIR PERM_FILE RES_DIR R.java...\n"
        + "       ResIds remap-apk IN.ap_ OUT.ap_ PERM_FILE\n"
        + "       ResIds remap-java DIR PERM_FILE");
    System.exit(2);
  }

  // ---------------------------------------------------------------- public.xml from R.java

  static final Pattern CLASS = Pattern.compile("\\bclass\\s+(\\w+)\\s*\\{");
  static final Pattern FIELD =
      Pattern.compile("\\bint\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");

  static void writePublic(Path outRes, Path permFile, Path appRes, List<Path> rFiles)
      throws IOException {
    // type -> name -> id
    Map<String, Map<String, Integer>> ids = new TreeMap<>();
    for (Path r : rFiles) {
      String type = null;
      for (String line : Files.readAllLines(r, StandardCharsets.UTF_8)) {
        Matcher c = CLASS.matcher(line);
        if (c.find() && !c.group(1).equals("R")) type = c.group(1);
        Matcher f = FIELD.matcher(line);
        if (type == null || type.equals("styleable") || !f.find()) continue;
        int id = (int) Long.parseLong(f.group(2).startsWith("0x") ? f.group(2).substring(2)
            : f.group(2), f.group(2).startsWith("0x") ? 16 : 10);
        Integer old = ids.computeIfAbsent(type, k -> new TreeMap<>()).put(f.group(1), id);
        if (old != null && old != id) {
          throw new IllegalStateException(r + ": " + type + "/" + f.group(1) + " is 0x"
              + Integer.toHexString(old) + " elsewhere, 0x" + Integer.toHexString(id) + " here");
        }
      }
    }
    // pin only what RES_DIR defines: every id of the committed R classes keeps its value, but
    // aapt must not be asked for resources that res/ leaves out
    Map<String, java.util.Set<String>> defined = definedResources(appRes);
    List<String> notInR = new ArrayList<>();
    for (Map.Entry<String, java.util.Set<String>> t : defined.entrySet()) {
      Map<String, Integer> known = ids.getOrDefault(t.getKey(), Map.of());
      for (String n : t.getValue()) if (!known.containsKey(n)) notInR.add(t.getKey() + "/" + n);
    }
    if (!notInR.isEmpty()) System.out.println("ResIds: not in the committed R classes (ids left to aapt): " + notInR);
    for (Map.Entry<String, Map<String, Integer>> t : ids.entrySet()) {
      java.util.Set<String> d = defined.getOrDefault(t.getKey(), java.util.Set.of());
      t.getValue().keySet().retainAll(d);
    }
    ids.values().removeIf(Map::isEmpty);

    // one type id per type, no two types on one id
    Map<String, Integer> typeId = new TreeMap<>();
    Map<Integer, String> typeOf = new TreeMap<>();
    for (Map.Entry<String, Map<String, Integer>> t : ids.entrySet()) {
      for (Map.Entry<String, Integer> e : t.getValue().entrySet()) {
        int tid = (e.getValue() >>> 16) & 0xff;
        if ((e.getValue() >>> 24) != 0x7f) throw new IllegalStateException("not an app id: " + e);
        Integer prev = typeId.put(t.getKey(), tid);
        if (prev != null && prev != tid) throw new IllegalStateException("type " + t.getKey()
            + " has ids in types 0x" + Integer.toHexString(prev) + " and 0x" + Integer.toHexString(tid));
        String other = typeOf.put(tid, t.getKey());
        if (other != null && !other.equals(t.getKey())) throw new IllegalStateException(
            "types " + other + " and " + t.getKey() + " share type id 0x" + Integer.toHexString(tid));
      }
    }
    // aapt v1 needs attr at type 0x01: swap whatever is there with attr's place
    int a = typeId.containsKey("attr") ? typeId.get("attr") : 1;
    if (a != 1 && !typeOf.containsKey(1)) {
      // nothing at 0x01 but attr elsewhere: move attr to 0x01, leave its old slot empty
    }
    if (a == 1 && typeOf.containsKey(1) && !typeOf.get(1).equals("attr")) {
      // no attr in R but another type at 0x01: give attr a free type id to swap with
      a = 2;
      while (typeOf.containsKey(a)) a++;
    }
    int[] perm = identity();
    if (a != 1) { perm[1] = a; perm[a] = 1; }

    // real names: R field "Theme_App" may be resource "Theme.App"
    Map<String, String> dotted = new HashMap<>();
    if (Files.isDirectory(appRes)) {
      Pattern name = Pattern.compile("\\bname=\"([^\"]+)\"");
      try (Stream<Path> s = Files.walk(appRes)) {
        for (Path p : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml"))::iterator) {
          if (!p.getParent().getFileName().toString().startsWith("values")) continue;
          Matcher m = name.matcher(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
          while (m.find()) if (m.group(1).contains(".")) dotted.put(m.group(1).replace('.', '_'), m.group(1));
        }
      }
    }

    Path values = outRes.resolve("values");
    Files.createDirectories(values);
    try (PrintWriter pub = new PrintWriter(Files.newBufferedWriter(values.resolve("public.xml")));
         PrintWriter idx = new PrintWriter(Files.newBufferedWriter(values.resolve("resids.xml")))) {
      pub.println("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
      pub.println("<!-- generated by tools/ResIds.java from the committed R classes; type ids of "
          + "attr and the type at 0x01 swapped for aapt v1, swapped back after linking -->");
      pub.println("<resources>");
      idx.println("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
      idx.println("<resources>");
      int count = 0, pads = 0;
      for (Map.Entry<String, Map<String, Integer>> t : ids.entrySet()) {
        String first = null;
        int maxIndex = -1;
        for (Map.Entry<String, Integer> e : t.getValue().entrySet()) {
          String n = dotted.getOrDefault(e.getKey(), e.getKey());
          int id = mapId(e.getValue(), perm);
          pub.printf("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n", t.getKey(), n, id);
          if (t.getKey().equals("id")) idx.printf("  <item type=\"id\" name=\"%s\" />%n", n);
          if (first == null) first = n;
          maxIndex = Math.max(maxIndex, id & 0xffff);
          count++;
        }
        // aapt v1 rejects a public entry index >= the number of entries of its type. The
        // libraries that filled the gaps in the original build may be missing here, so add
        // placeholder entries (worst case: the libraries bring none). remap-java drops them
        // from the generated R classes.
        for (int i = t.getValue().size(); i <= maxIndex; i++, pads++) {
          idx.println("  " + pad(t.getKey(), PAD + i, first));
        }
      }
      pub.println("</resources>");
      idx.println("</resources>");
      System.out.println("ResIds: " + pads + " placeholder entries keep public entry indexes in range");
      System.out.println("ResIds: " + count + " public ids from " + rFiles.size()
          + " R file(s); type swap " + (a == 1 ? "none" : "0x01 <-> 0x" + Integer.toHexString(a)));
    }
    Files.createDirectories(permFile.toAbsolutePath().getParent());
    Files.write(permFile, (a == 1 ? "" : "1 " + a + "\n").getBytes(StandardCharsets.UTF_8));
  }

  static final Pattern VALUE = Pattern.compile("<([\\w-]+)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
  static final Pattern TYPE_ATTR = Pattern.compile("\\btype=\"([^\"]+)\"");
  static final Pattern NEW_ID = Pattern.compile("@\\+id/([\\w.]+)");

  /** type -> R field names of the resources that RES_DIR defines (files, values, @+id). */
  static Map<String, java.util.Set<String>> definedResources(Path appRes) throws IOException {
    Map<String, java.util.Set<String>> out = new TreeMap<>();
    if (!Files.isDirectory(appRes)) return out;
    try (Stream<Path> s = Files.walk(appRes)) {
      for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        String dir = p.getParent().getFileName().toString(), type = dir.split("-")[0];
        String file = p.getFileName().toString();
        String text = file.endsWith(".xml") ? new String(Files.readAllBytes(p), StandardCharsets.UTF_8) : "";
        if (type.equals("values")) {
          Matcher m = VALUE.matcher(text);
          while (m.find()) {
            String tag = m.group(1), rest = m.group(2) + m.group(4), t;
            Matcher ta = TYPE_ATTR.matcher(rest);
            if (tag.equals("item")) t = ta.find() ? ta.group(1) : null;
            else if (tag.endsWith("-array")) t = "array";
            else if (tag.equals("declare-styleable") || tag.equals("enum") || tag.equals("flag")
                || tag.equals("public")) t = null;
            else t = tag;
            if (t != null && !m.group(3).startsWith("android:")) add(out, t, m.group(3));
          }
        } else {
          add(out, type, file.replaceAll("(\\.9)?\\.[^.]+$", ""));
        }
        Matcher id = NEW_ID.matcher(text);
        while (id.find()) add(out, "id", id.group(1));
      }
    }
    return out;
  }

  static void add(Map<String, java.util.Set<String>> out, String type, String name) {
    out.computeIfAbsent(type, k -> new java.util.TreeSet<>()).add(name.replace('.', '_'));
  }

  static final String PAD = "resids_pad_";

  /** A values-XML placeholder resource of the given type. */
  static String pad(String type, String name, String aliasOf) {
    switch (type) {
      case "attr": return "<attr name=\"" + name + "\" format=\"boolean\" />";
      case "id": return "<item type=\"id\" name=\"" + name + "\" />";
      case "style": return "<style name=\"" + name + "\" />";
      case "string": return "<string name=\"" + name + "\">-</string>";
      case "color": case "drawable": return "<" + type + " name=\"" + name + "\">#00000000</" + type + ">";
      case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
      case "bool": return "<bool name=\"" + name + "\">false</bool>";
      case "integer": return "<integer name=\"" + name + "\">0</integer>";
      case "array": return "<array name=\"" + name + "\" />";
      case "plurals": return "<plurals name=\"" + name + "\"><item quantity=\"other\">-</item></plurals>";
      case "fraction": return "<fraction name=\"" + name + "\">0%</fraction>";
      default: // file types (anim, layout, raw, xml, font, mipmap, menu, ...): an alias
        return "<item type=\"" + type + "\" name=\"" + name + "\">@" + type + "/" + aliasOf + "</item>";
    }
  }

  static int[] identity() {
    int[] p = new int[256];
    for (int i = 0; i < 256; i++) p[i] = i;
    return p;
  }

  static int[] readPerm(Path f) throws IOException {
    int[] p = identity();
    for (String line : Files.readAllLines(f)) {
      String[] s = line.trim().split("\\s+");
      if (s.length != 2) continue;
      int x = Integer.parseInt(s[0]), y = Integer.parseInt(s[1]);
      p[x] = y;
      p[y] = x;
    }
    return p;
  }

  /** Maps the type byte of an app (0x7f) resource id; other ids pass unchanged. */
  static int mapId(int id, int[] perm) {
    if ((id >>> 24) != 0x7f) return id;
    int t = (id >>> 16) & 0xff;
    return (id & 0xff00ffff) | (perm[t] << 16);
  }

  // ---------------------------------------------------------------- R.java literals

  static void remapJava(Path dir, int[] perm) throws IOException {
    Pattern lit = Pattern.compile("0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})");
    try (Stream<Path> s = Files.walk(dir)) {
      for (Path p : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".java"))::iterator) {
        String src = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        src = src.replaceAll("(?m)^.*\\b" + PAD + "\\d+\\b.*\\R", "");   // placeholder fields
        Matcher m = lit.matcher(src);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
          int t = perm[Integer.parseInt(m.group(1), 16)];
          m.appendReplacement(out, String.format("0x7f%02x%s", t, m.group(2)));
        }
        m.appendTail(out);
        Files.write(p, out.toString().getBytes(StandardCharsets.UTF_8));
      }
    }
  }

  // ---------------------------------------------------------------- binary resources

  static final int RES_STRING_POOL = 0x0001, RES_TABLE = 0x0002, RES_XML = 0x0003;
  static final int RES_TABLE_PACKAGE = 0x0200, RES_TABLE_TYPE = 0x0201, RES_TABLE_TYPE_SPEC = 0x0202;
  static final int RES_XML_START_ELEMENT = 0x0102, RES_XML_RESOURCE_MAP = 0x0180;
  static final int TYPE_REFERENCE = 0x01, TYPE_ATTRIBUTE = 0x02;
  static final int TYPE_DYNAMIC_REFERENCE = 0x07, TYPE_DYNAMIC_ATTRIBUTE = 0x08;

  static void remapApk(Path in, Path out, int[] perm) throws IOException {
    int changedXml = 0;
    try (ZipFile zin = new ZipFile(in.toFile());
         ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out))) {
      for (Enumeration<? extends ZipEntry> en = zin.entries(); en.hasMoreElements(); ) {
        ZipEntry e = en.nextElement();
        byte[] data;
        try (InputStream is = zin.getInputStream(e)) { data = readAll(is); }
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (e.getName().equals("resources.arsc")) {
          remapTable(b, perm);
        } else if (e.getName().endsWith(".xml") && data.length >= 8 && b.getShort(0) == RES_XML) {
          remapXml(b, perm);
          changedXml++;
        }
        ZipEntry o = new ZipEntry(e.getName());
        o.setMethod(e.getMethod());
        if (e.getMethod() == ZipEntry.STORED) {
          CRC32 crc = new CRC32();
          crc.update(data);
          o.setSize(data.length);
          o.setCompressedSize(data.length);
          o.setCrc(crc.getValue());
        }
        zout.putNextEntry(o);
        zout.write(data);
        zout.closeEntry();
      }
    }
    System.out.println("ResIds: remapped resources.arsc and " + changedXml + " compiled XML files");
  }

  static byte[] readAll(InputStream is) throws IOException {
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    byte[] buf = new byte[65536];
    for (int n; (n = is.read(buf)) > 0; ) bo.write(buf, 0, n);
    return bo.toByteArray();
  }

  static int u16(ByteBuffer b, int pos) { return b.getShort(pos) & 0xffff; }

  /** Res_value at pos: {u16 size, u8 res0, u8 dataType, u32 data}. */
  static void remapValue(ByteBuffer b, int pos, int[] perm) {
    int type = b.get(pos + 3) & 0xff;
    if (type == TYPE_REFERENCE || type == TYPE_ATTRIBUTE
        || type == TYPE_DYNAMIC_REFERENCE || type == TYPE_DYNAMIC_ATTRIBUTE) {
      b.putInt(pos + 4, mapId(b.getInt(pos + 4), perm));
    }
  }

  static void remapTable(ByteBuffer b, int[] perm) {
    if (u16(b, 0) != RES_TABLE) throw new IllegalStateException("not a resource table");
    int pos = u16(b, 2);
    while (pos < b.limit()) {
      int type = u16(b, pos), size = b.getInt(pos + 4);
      if (type == RES_TABLE_PACKAGE && b.getInt(pos + 8) == 0x7f) remapPackage(b, pos, perm);
      pos += size;
    }
  }

  static void remapPackage(ByteBuffer b, int pkg, int[] perm) {
    int headerSize = u16(b, pkg + 2), size = b.getInt(pkg + 4);
    // type names: string i names type id i+1; swapping their offsets reorders the names
    int typeStrings = pkg + b.getInt(pkg + 268);
    int count = b.getInt(typeStrings + 8);
    int offsets = typeStrings + u16(b, typeStrings + 2);
    int[] old = new int[count];
    for (int i = 0; i < count; i++) old[i] = b.getInt(offsets + 4 * i);
    for (int i = 0; i < count; i++) {
      int to = perm[i + 1] - 1;
      if (to >= count) throw new IllegalStateException("type id 0x" + Integer.toHexString(to + 1)
          + " beyond the " + count + " types aapt wrote; pin a resource of a type at that id");
      b.putInt(offsets + 4 * to, old[i]);
    }
    int pos = pkg + headerSize;
    while (pos < pkg + size) {
      int type = u16(b, pos), hsize = u16(b, pos + 2), csize = b.getInt(pos + 4);
      if (type == RES_TABLE_TYPE_SPEC) {
        b.put(pos + 8, (byte) perm[b.get(pos + 8) & 0xff]);
      } else if (type == RES_TABLE_TYPE) {
        b.put(pos + 8, (byte) perm[b.get(pos + 8) & 0xff]);
        int flags = b.get(pos + 9) & 0xff;
        if ((flags & 0x03) != 0) throw new IllegalStateException("sparse/offset16 type chunk");
        int entryCount = b.getInt(pos + 12), entriesStart = b.getInt(pos + 16);
        for (int i = 0; i < entryCount; i++) {
          int off = b.getInt(pos + hsize + 4 * i);
          if (off == -1) continue;
          int e = pos + entriesStart + off;
          int esize = u16(b, e), eflags = u16(b, e + 2);
          if ((eflags & 0x0001) != 0) {                 // complex: style, attr, array, plurals
            b.putInt(e + 8, mapId(b.getInt(e + 8), perm));   // parent
            int n = b.getInt(e + 12);
            int m = e + esize;
            for (int k = 0; k < n; k++, m += 12) {
              b.putInt(m, mapId(b.getInt(m), perm));         // key (attr id)
              remapValue(b, m + 4, perm);
            }
          } else {
            remapValue(b, e + esize, perm);
          }
        }
      }
      pos += csize;
    }
  }

  static void remapXml(ByteBuffer b, int[] perm) {
    int pos = u16(b, 2);
    while (pos < b.limit()) {
      int type = u16(b, pos), hsize = u16(b, pos + 2), size = b.getInt(pos + 4);
      if (type == RES_XML_RESOURCE_MAP) {
        for (int p = pos + hsize; p < pos + size; p += 4) b.putInt(p, mapId(b.getInt(p), perm));
      } else if (type == RES_XML_START_ELEMENT) {
        int ext = pos + hsize;
        int attrStart = u16(b, ext + 8), attrSize = u16(b, ext + 10), attrCount = u16(b, ext + 12);
        for (int i = 0; i < attrCount; i++) remapValue(b, ext + attrStart + i * attrSize + 12, perm);
      }
      pos += size;
    }
  }
}
