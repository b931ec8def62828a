// Stand-in for the app's server, files part: the watch faces (/yhe/dial/list, /yhe/dial/detail) and
// firmware (/yhe/ota/latest) it makes and serves under /stub/files/, the avatar upload and the
// feedback with its files (multipart bodies, read by a small parser of its own).
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

public class Files {

    public static class Part {
        public String name;
        public String filename;
        public String type;
        public byte[] bytes;

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    public static class Feedback {
        public Integer userId;
        public String content;
        public String contact;
        public final List<Part> files = new ArrayList<>();
    }

    final ApiServer server;
    public final List<JsonObject> dials = new ArrayList<>();
    public final List<JsonObject> firmware = new ArrayList<>();
    public final List<Feedback> feedback = new ArrayList<>();
    /** The files it serves, by name under /stub/files/. */
    public final Map<String, byte[]> files = new HashMap<>();
    int nextDial = 1;

    Files(ApiServer server) {
        this.server = server;
        addDial("Classic");
        addDial("Sport");
        addDial("Digital");
    }

    void routes(Map<String, ApiServer.Route> m) {
        m.put("/yhe/dial/list", r -> ApiServer.array(dials));
        m.put("/yhe/dial/detail", r -> {
            List<Integer> ids = new ArrayList<>();
            if (r.json.get("id") != null && r.json.get("id").isJsonArray()) {
                for (JsonElement e : r.json.getAsJsonArray("id")) {
                    ids.add((int) Double.parseDouble(e.getAsString()));
                }
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : dials) {
                if (ids.contains(d.get("dialId").getAsInt())) {
                    out.add(d);
                }
            }
            return ApiServer.array(out);
        });
        m.put("/yhe/ota/latest", r -> {
            int version = (int) Double.parseDouble(r.query.getOrDefault("version", "0"));
            JsonObject best = null;
            for (JsonObject f : firmware) {
                int v = f.get("version").getAsInt();
                if (f.get("projectNumber").getAsString().equals(r.query.get("projectNumber")) && v > version
                        && (best == null || v > best.get("version").getAsInt())) {
                    best = f;
                }
            }
            JsonObject out = new JsonObject();
            if (best != null) {
                out.add("ota", best);
            }
            return out;
        });
        m.put("/yhe/oss/user/head", r -> {
            Accounts.Account me = r.me();
            Part p = multipart(r).stream().filter(x -> "file".equals(x.name)).findFirst()
                    .orElseThrow(() -> new ApiServer.Fail("1007", "No image was sent"));
            String name = "head-" + me.userId + "-" + files.size() + ext(p.filename, ".jpg");
            files.put(name, p.bytes);
            me.headImgUrl = url(name);
            JsonObject out = new JsonObject();
            out.addProperty("headImgUrl", me.headImgUrl);
            return out;
        });
        m.put("/yhe/feedback", r -> {
            Feedback f = new Feedback();
            Accounts.Account me = r.meOrNull();
            f.userId = me == null ? null : me.userId;
            for (Part p : multipart(r)) {
                if ("content".equals(p.name)) {
                    f.content = p.text();
                } else if ("contact".equals(p.name)) {
                    f.contact = p.text();
                } else {
                    f.files.add(p);
                }
            }
            feedback.add(f);
            return null;
        });
        m.put("/stub/files/", r -> {
            byte[] b = files.get(r.path.substring("/stub/files/".length()));
            String type = r.path.endsWith(".png") ? "image/png" : r.path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
            return b == null ? new ApiServer.Raw(new byte[0], "text/plain", 404) : new ApiServer.Raw(b, type, 200);
        });
    }

    String url(String name) {
        return server.base() + "/stub/files/" + name;
    }

    /** A watch face: a binary of its own ("YHE-DIAL id name" then bytes) and a preview image. */
    public JsonObject addDial(String name) {
        int id = nextDial++;
        byte[] bin = make("YHE-DIAL " + id + " " + name, 8192 + 512 * id);
        files.put("dial-" + id + ".bin", bin);
        files.put("dial-" + id + ".png", preview(id));
        JsonObject d = new JsonObject();
        d.addProperty("dialId", id);
        d.addProperty("dialPos", id);
        d.addProperty("name", name);
        d.addProperty("size", bin.length);
        d.addProperty("fileUrl", url("dial-" + id + ".bin"));
        d.addProperty("imgUrl", url("dial-" + id + ".png"));
        dials.add(d);
        return d;
    }

    /**
     * A firmware for a project ("Y006", "55004"...) at a version number, as the watch reports it;
     * forceUpdate is 1 for a forced update, 2 for an optional one (the app asks before installing).
     */
    public JsonObject addFirmware(String projectNumber, int version, boolean force) {
        String name = "fw-" + projectNumber + "-" + version + ".bin";
        byte[] bin = make("YHE-FW " + projectNumber + " " + version, 32 * 1024);
        files.put(name, bin);
        JsonObject f = new JsonObject();
        f.addProperty("projectNumber", projectNumber);
        f.addProperty("version", version);
        f.addProperty("latestVersion", String.valueOf(version));
        f.addProperty("forceUpdate", force ? 1 : 2);
        f.addProperty("size", bin.length);
        f.addProperty("fileUrl", url(name));
        firmware.add(f);
        return f;
    }

    /** A header line, then bytes drawn from a generator seeded by it (the same file each run). */
    static byte[] make(String header, int size) {
        byte[] b = new byte[size];
        new Random(header.hashCode()).nextBytes(b);
        byte[] h = (header + "\n").getBytes(StandardCharsets.UTF_8);
        System.arraycopy(h, 0, b, 0, h.length);
        return b;
    }

    static byte[] preview(int id) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(id * 0.27f, 0.6f, 0.8f));
        g.fillOval(4, 4, 88, 88);
        g.setColor(Color.WHITE);
        g.drawString(String.valueOf(id), 44, 52);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static String ext(String filename, String fallback) {
        int i = filename == null ? -1 : filename.lastIndexOf('.');
        return i < 0 ? fallback : filename.substring(i).toLowerCase();
    }

    /** The parts of a multipart/form-data body: name, filename, type and bytes of each. */
    static List<Part> multipart(ApiServer.Req r) throws ApiServer.Fail {
        String type = r.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new ApiServer.Fail("1007", "A multipart body was expected");
        }
        byte[] body = r.body;
        byte[] delim = ("--" + type.substring(at + 9).split(";")[0].replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = find(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = find(body, delim, start);
            int head = find(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || head < 0 || head > next) {
                break;
            }
            Part p = new Part();
            for (String line : new String(body, start, head - start, StandardCharsets.UTF_8).split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (line.toLowerCase().startsWith("content-type:")) {
                    p.type = line.substring(13).trim();
                }
            }
            p.bytes = java.util.Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    static String attr(String line, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    static int find(byte[] in, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (in[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
