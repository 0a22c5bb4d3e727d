// STAND-IN: image code of the local backend stand-in (BackendServer), not the real service.
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

/**
 * The stand-in backend's image code (part of the local stand-in in BackendServer, not the real
 * service): plain pixel work on ARGB arrays, read and written with javax.imageio. Every answer of
 * the stand-in is computed here from the uploaded pixels.
 */
final class Images {

    /** An image as ARGB pixels, row by row. */
    static final class Img {
        final int w;
        final int h;
        final int[] px;

        Img(int w, int h) {
            this(w, h, new int[w * h]);
        }

        Img(int w, int h, int[] px) {
            this.w = w;
            this.h = h;
            this.px = px;
        }
    }

    /** A connected region: its box (left, top, right, bottom, exclusive) and its pixels. */
    static final class Region {
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = -1, bottom = -1, area;
        final boolean[] mask;

        Region(int size) {
            mask = new boolean[size];
        }
    }

    private Images() {
    }

    static Img decode(byte[] bytes) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        if (image == null) throw new IOException("not an image");
        int w = image.getWidth(), h = image.getHeight();
        return new Img(w, h, image.getRGB(0, 0, w, h, null, 0, w));
    }

    static byte[] png(Img img) {
        BufferedImage out = new BufferedImage(img.w, img.h, BufferedImage.TYPE_INT_ARGB);
        out.setRGB(0, 0, img.w, img.h, img.px, 0, img.w);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(out, "png", bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    static String base64(Img img) {
        return Base64.getEncoder().encodeToString(png(img));
    }

    static int a(int c) { return c >>> 24; }
    static int r(int c) { return (c >> 16) & 255; }
    static int g(int c) { return (c >> 8) & 255; }
    static int b(int c) { return c & 255; }

    static int argb(int a, int r, int g, int b) {
        return (clamp(a) << 24) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    static int clamp(int v) {
        return v < 0 ? 0 : Math.min(255, v);
    }

    static int luma(int c) {
        return (r(c) * 299 + g(c) * 587 + b(c) * 114) / 1000;
    }

    static int distance(int c1, int c2) {
        int dr = r(c1) - r(c2), dg = g(c1) - g(c2), db = b(c1) - b(c2);
        return (int) Math.sqrt(dr * dr + dg * dg + db * db);
    }

    /**
     * The subject: everything that can't be reached from the border through neighbouring pixels of
     * like colour (each step close to the pixel it came from, or to the border pixel where the flood
     * entered). The flood enters where the border has a colour a sixth of the border shares, so each
     * background region (sky, grass) goes and a subject touching the border stays. True marks the subject.
     */
    static boolean[] subjectMask(Img img) {
        List<Integer> border = new ArrayList<>();
        for (int i = 0; i < img.px.length; i++) if (i < img.w || i >= img.px.length - img.w || i % img.w == 0 || i % img.w == img.w - 1) border.add(i);
        boolean[] background = new boolean[img.w * img.h];
        int[] entry = new int[background.length];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int i : border) {
            if (border.stream().filter(o -> distance(img.px[o], img.px[i]) <= 36).count() * 6 < border.size()) continue;
            background[i] = true;
            entry[i] = i;
            queue.add(i);
        }
        while (!queue.isEmpty()) {
            int i = queue.poll(), x = i % img.w, y = i / img.w;
            for (int j : new int[] {x > 0 ? i - 1 : -1, x < img.w - 1 ? i + 1 : -1, y > 0 ? i - img.w : -1, y < img.h - 1 ? i + img.w : -1}) {
                if (j >= 0 && !background[j] && (distance(img.px[j], img.px[i]) <= 24 || distance(img.px[j], img.px[entry[i]]) <= 36)) {
                    background[j] = true;
                    entry[j] = entry[i];
                    queue.add(j);
                }
            }
        }
        boolean[] subject = new boolean[background.length];
        for (int i = 0; i < subject.length; i++) subject[i] = !background[i];
        return subject;
    }

    interface PixelTest {
        boolean test(int index);
    }

    /** 4-connected flood from the queued pixels over the pixels that pass the test. */
    static void flood(Img img, ArrayDeque<Integer> queue, boolean[] seen, PixelTest test) {
        while (!queue.isEmpty()) {
            int i = queue.poll();
            int x = i % img.w, y = i / img.w;
            int[] next = {x > 0 ? i - 1 : -1, x < img.w - 1 ? i + 1 : -1, y > 0 ? i - img.w : -1, y < img.h - 1 ? i + img.w : -1};
            for (int j : next) {
                if (j >= 0 && !seen[j] && test.test(j)) {
                    seen[j] = true;
                    queue.add(j);
                }
            }
        }
    }

    /** The box (left, top, right, bottom; right and bottom exclusive) of the true pixels, or the whole image. */
    static int[] box(boolean[] mask, int w, int h) {
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (mask[y * w + x]) {
                    left = Math.min(left, x); right = Math.max(right, x);
                    top = Math.min(top, y); bottom = Math.max(bottom, y);
                }
            }
        }
        return right < 0 ? new int[] {0, 0, w, h} : new int[] {left, top, right + 1, bottom + 1};
    }

    /** The photo with its background made transparent; the alpha edge is softened over 3x3. */
    static Img cutOut(Img img, boolean[] subject) {
        Img out = new Img(img.w, img.h);
        for (int y = 0; y < img.h; y++) {
            for (int x = 0; x < img.w; x++) {
                int inside = 0, all = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int xx = x + dx, yy = y + dy;
                        if (xx < 0 || yy < 0 || xx >= img.w || yy >= img.h) continue;
                        all++;
                        if (subject[yy * img.w + xx]) inside++;
                    }
                }
                int c = img.px[y * img.w + x];
                out.px[y * img.w + x] = argb(a(c) * inside / all, r(c), g(c), b(c));
            }
        }
        return out;
    }

    /** A white-on-black mask image of the true pixels. */
    static Img maskImage(boolean[] mask, int w, int h) {
        Img out = new Img(w, h);
        for (int i = 0; i < mask.length; i++) out.px[i] = mask[i] ? 0xFFFFFFFF : 0xFF000000;
        return out;
    }

    /**
     * The mask read back from an uploaded mask image: one with transparent pixels (the app's brush
     * strokes, painted red on a clear bitmap) marks its opaque pixels; an opaque one its light pixels.
     */
    static boolean[] readMask(Img mask, int w, int h) {
        Img m = mask.w == w && mask.h == h ? mask : scale(mask, w, h);
        boolean[] out = new boolean[w * h];
        boolean clear = false;
        for (int c : m.px) clear |= a(c) <= 127;
        for (int i = 0; i < out.length; i++) {
            int c = m.px[i];
            out[i] = a(c) > 127 && (clear || luma(c) > 127);
        }
        return out;
    }

    static Img crop(Img img, int left, int top, int right, int bottom) {
        Img out = new Img(right - left, bottom - top);
        for (int y = top; y < bottom; y++) {
            System.arraycopy(img.px, y * img.w + left, out.px, (y - top) * out.w, out.w);
        }
        return out;
    }

    /** Bilinear scaling to w x h. */
    static Img scale(Img img, int w, int h) {
        w = Math.max(1, w);
        h = Math.max(1, h);
        Img out = new Img(w, h);
        for (int y = 0; y < h; y++) {
            float sy = Math.max(0, (y + 0.5f) * img.h / h - 0.5f);
            int y0 = Math.min(img.h - 1, (int) sy), y1 = Math.min(img.h - 1, y0 + 1);
            float fy = sy - y0;
            for (int x = 0; x < w; x++) {
                float sx = Math.max(0, (x + 0.5f) * img.w / w - 0.5f);
                int x0 = Math.min(img.w - 1, (int) sx), x1 = Math.min(img.w - 1, x0 + 1);
                float fx = sx - x0;
                int c00 = img.px[y0 * img.w + x0], c10 = img.px[y0 * img.w + x1];
                int c01 = img.px[y1 * img.w + x0], c11 = img.px[y1 * img.w + x1];
                int[] ch = new int[4];
                for (int s = 0; s < 4; s++) {
                    int shift = 24 - 8 * s;
                    float top = ((c00 >>> shift) & 255) * (1 - fx) + ((c10 >>> shift) & 255) * fx;
                    float bot = ((c01 >>> shift) & 255) * (1 - fx) + ((c11 >>> shift) & 255) * fx;
                    ch[s] = Math.round(top * (1 - fy) + bot * fy);
                }
                out.px[y * w + x] = argb(ch[0], ch[1], ch[2], ch[3]);
            }
        }
        return out;
    }

    /** A 3x3 sharpening (centre 5, the four neighbours -1). */
    static Img sharpen(Img img) {
        Img out = new Img(img.w, img.h);
        for (int y = 0; y < img.h; y++) {
            for (int x = 0; x < img.w; x++) {
                int c = img.px[y * img.w + x];
                int l = img.px[y * img.w + Math.max(0, x - 1)], rr = img.px[y * img.w + Math.min(img.w - 1, x + 1)];
                int u = img.px[Math.max(0, y - 1) * img.w + x], d = img.px[Math.min(img.h - 1, y + 1) * img.w + x];
                out.px[y * img.w + x] = argb(a(c),
                        5 * r(c) - r(l) - r(rr) - r(u) - r(d),
                        5 * g(c) - g(l) - g(rr) - g(u) - g(d),
                        5 * b(c) - b(l) - b(rr) - b(u) - b(d));
            }
        }
        return out;
    }

    /** A 3x3 median per channel: takes out speckles and scratches. */
    static Img median(Img img) {
        Img out = new Img(img.w, img.h);
        int[] rs = new int[9], gs = new int[9], bs = new int[9];
        for (int y = 0; y < img.h; y++) {
            for (int x = 0; x < img.w; x++) {
                int k = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int c = img.px[Math.min(img.h - 1, Math.max(0, y + dy)) * img.w + Math.min(img.w - 1, Math.max(0, x + dx))];
                        rs[k] = r(c); gs[k] = g(c); bs[k] = b(c); k++;
                    }
                }
                Arrays.sort(rs); Arrays.sort(gs); Arrays.sort(bs);
                out.px[y * img.w + x] = argb(a(img.px[y * img.w + x]), rs[4], gs[4], bs[4]);
            }
        }
        return out;
    }

    /** Stretches each channel so its 1st..99th percentile fills 0..255: faded photos get their contrast back. */
    static Img stretch(Img img) {
        int[][] hist = new int[3][256];
        for (int c : img.px) {
            hist[0][r(c)]++; hist[1][g(c)]++; hist[2][b(c)]++;
        }
        int[] lo = new int[3], hi = new int[3];
        int cut = img.px.length / 100;
        for (int ch = 0; ch < 3; ch++) {
            int acc = 0, v = 0;
            while (v < 255 && acc + hist[ch][v] <= cut) acc += hist[ch][v++];
            lo[ch] = v;
            acc = 0;
            v = 255;
            while (v > 0 && acc + hist[ch][v] <= cut) acc += hist[ch][v--];
            hi[ch] = Math.max(lo[ch] + 1, v);
        }
        Img out = new Img(img.w, img.h);
        for (int i = 0; i < img.px.length; i++) {
            int c = img.px[i];
            out.px[i] = argb(a(c),
                    (r(c) - lo[0]) * 255 / (hi[0] - lo[0]),
                    (g(c) - lo[1]) * 255 / (hi[1] - lo[1]),
                    (b(c) - lo[2]) * 255 / (hi[2] - lo[2]));
        }
        return out;
    }

    /** The recolourings the stand-in offers as styles. */
    static final String[] STYLES = {"sepia", "mono", "warm", "cool", "invert", "posterize"};

    static Img recolour(Img img, String style) {
        Img out = new Img(img.w, img.h);
        for (int i = 0; i < img.px.length; i++) {
            int c = img.px[i], r = r(c), g = g(c), b = b(c), a = a(c), l = luma(c);
            switch (style) {
                case "sepia":
                    out.px[i] = argb(a, (r * 393 + g * 769 + b * 189) / 1000, (r * 349 + g * 686 + b * 168) / 1000, (r * 272 + g * 534 + b * 131) / 1000);
                    break;
                case "mono":
                    out.px[i] = argb(a, l, l, l);
                    break;
                case "warm":
                    out.px[i] = argb(a, r + 30, g + 10, b - 25);
                    break;
                case "cool":
                    out.px[i] = argb(a, r - 25, g + 5, b + 30);
                    break;
                case "invert":
                    out.px[i] = argb(a, 255 - r, 255 - g, 255 - b);
                    break;
                default:
                    out.px[i] = argb(a, r / 64 * 85, g / 64 * 85, b / 64 * 85);
                    break;
            }
        }
        return out;
    }

    /**
     * The sky: what can be reached from the top row through pixels that are bright and blue-ish,
     * or close in colour to the top row's median.
     */
    static boolean[] skyMask(Img img) {
        int[] top = Arrays.copyOf(img.px, img.w);
        int[] rs = new int[img.w], gs = new int[img.w], bs = new int[img.w];
        for (int x = 0; x < img.w; x++) {
            rs[x] = r(top[x]); gs[x] = g(top[x]); bs[x] = b(top[x]);
        }
        Arrays.sort(rs); Arrays.sort(gs); Arrays.sort(bs);
        int ref = argb(255, rs[img.w / 2], gs[img.w / 2], bs[img.w / 2]);
        PixelTest sky = (i) -> {
            int c = img.px[i];
            boolean blueish = b(c) >= r(c) && b(c) + 10 >= g(c) && luma(c) > 90;
            return blueish || distance(c, ref) < 40;
        };
        boolean[] seen = new boolean[img.px.length];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int x = 0; x < img.w; x++) {
            if (sky.test(x)) {
                seen[x] = true;
                queue.add(x);
            }
        }
        flood(img, queue, seen, sky);
        return seen;
    }

    /** The 4-connected regions of the true pixels, largest first, each at least minArea pixels. */
    static List<Region> regions(boolean[] mask, int w, int h, int minArea) {
        List<Region> out = new ArrayList<>();
        boolean[] seen = new boolean[mask.length];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int start = 0; start < mask.length; start++) {
            if (!mask[start] || seen[start]) continue;
            Region region = new Region(mask.length);
            seen[start] = true;
            queue.add(start);
            while (!queue.isEmpty()) {
                int i = queue.poll();
                int x = i % w, y = i / w;
                region.mask[i] = true;
                region.area++;
                region.left = Math.min(region.left, x); region.right = Math.max(region.right, x + 1);
                region.top = Math.min(region.top, y); region.bottom = Math.max(region.bottom, y + 1);
                int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
                for (int j : next) {
                    if (j >= 0 && mask[j] && !seen[j]) {
                        seen[j] = true;
                        queue.add(j);
                    }
                }
            }
            if (region.area >= minArea) out.add(region);
        }
        out.sort((a, b) -> b.area - a.area);
        return out;
    }

    /** Objects: the pixels the background's flood doesn't reach (the subject mask), split into regions by the caller. */
    static boolean[] objectMask(Img img) {
        return subjectMask(img);
    }

    /** Skin-toned regions of roughly face proportions: the faces enhance reports. */
    static List<Region> faces(Img img) {
        boolean[] skin = new boolean[img.px.length];
        for (int i = 0; i < skin.length; i++) {
            int c = img.px[i], r = r(c), g = g(c), b = b(c);
            skin[i] = r > 95 && g > 40 && b > 20 && r > g && r > b && r - Math.min(g, b) > 15 && Math.abs(r - g) > 15;
        }
        List<Region> out = new ArrayList<>();
        for (Region region : regions(skin, img.w, img.h, Math.max(16, img.px.length / 100))) {
            float ratio = (region.right - region.left) / (float) (region.bottom - region.top);
            if (ratio > 0.5f && ratio < 1.6f) out.add(region);
        }
        return out;
    }

    /**
     * Thin strokes: pixels that differ strongly from the pixels a few rows above and below them
     * (or left and right), i.e. lines, wires and lettering.
     */
    static boolean[] strokes(Img img, boolean horizontalOnly) {
        boolean[] out = new boolean[img.px.length];
        int d = 3;
        for (int y = d; y < img.h - d; y++) {
            for (int x = d; x < img.w - d; x++) {
                int l = luma(img.px[y * img.w + x]);
                int up = luma(img.px[(y - d) * img.w + x]), down = luma(img.px[(y + d) * img.w + x]);
                boolean vertical = Math.abs(l - up) > 40 && Math.abs(l - down) > 40 && (l - up) * (l - down) > 0;
                boolean horizontal = false;
                if (!horizontalOnly) {
                    int left = luma(img.px[y * img.w + x - d]), right = luma(img.px[y * img.w + x + d]);
                    horizontal = Math.abs(l - left) > 40 && Math.abs(l - right) > 40 && (l - left) * (l - right) > 0;
                }
                out[y * img.w + x] = vertical || horizontal;
            }
        }
        return out;
    }

    /** Connected runs (8-neighbour) of stroke pixels that span more than 40% of the width, at any gentle slope: wires and cables. */
    static boolean[] wires(Img img) {
        boolean[] strokes = strokes(img, true);
        boolean[] out = new boolean[strokes.length];
        for (Region region : regions(dilate(strokes, img.w, img.h, 1), img.w, img.h, img.w * 2 / 5)) {
            if (region.right - region.left > img.w * 2 / 5) for (int i = 0; i < out.length; i++) out[i] |= region.mask[i] && strokes[i];
        }
        return out;
    }

    static int count(boolean[] mask) {
        int n = 0;
        for (boolean m : mask) if (m) n++;
        return n;
    }

    /** Grows the mask by r pixels, so an erase covers the object's edge too. */
    static boolean[] dilate(boolean[] mask, int w, int h, int r) {
        boolean[] out = mask.clone();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (!mask[y * w + x]) continue;
                for (int dy = -r; dy <= r; dy++) {
                    for (int dx = -r; dx <= r; dx++) {
                        int xx = x + dx, yy = y + dy;
                        if (xx >= 0 && yy >= 0 && xx < w && yy < h) out[yy * w + xx] = true;
                    }
                }
            }
        }
        return out;
    }

    /**
     * Fills the masked pixels from their surroundings: each pass gives every masked pixel the mean
     * of its known 4-neighbours, until the hole is closed, then smooths it.
     */
    static Img inpaint(Img img, boolean[] hole) {
        Img out = new Img(img.w, img.h, img.px.clone());
        boolean[] known = new boolean[hole.length];
        for (int i = 0; i < hole.length; i++) known[i] = !hole[i];
        int remaining = count(hole);
        int[] box = box(hole, img.w, img.h);
        while (remaining > 0) {
            List<int[]> filled = new ArrayList<>();
            for (int y = box[1]; y < box[3]; y++) {
                for (int x = box[0]; x < box[2]; x++) {
                    int i = y * img.w + x;
                    if (known[i]) continue;
                    int n = 0, ar = 0, ag = 0, ab = 0;
                    int[] next = {x > 0 ? i - 1 : -1, x < img.w - 1 ? i + 1 : -1, y > 0 ? i - img.w : -1, y < img.h - 1 ? i + img.w : -1};
                    for (int j : next) {
                        if (j >= 0 && known[j]) {
                            int c = out.px[j];
                            ar += r(c); ag += g(c); ab += b(c); n++;
                        }
                    }
                    if (n > 0) filled.add(new int[] {i, argb(255, ar / n, ag / n, ab / n)});
                }
            }
            if (filled.isEmpty()) break;
            for (int[] f : filled) {
                out.px[f[0]] = f[1];
                known[f[0]] = true;
            }
            remaining -= filled.size();
        }
        for (int pass = 0; pass < 20; pass++) {
            for (int y = box[1]; y < box[3]; y++) {
                for (int x = box[0]; x < box[2]; x++) {
                    int i = y * img.w + x;
                    if (!hole[i]) continue;
                    int n = 0, ar = 0, ag = 0, ab = 0;
                    int[] next = {x > 0 ? i - 1 : -1, x < img.w - 1 ? i + 1 : -1, y > 0 ? i - img.w : -1, y < img.h - 1 ? i + img.w : -1};
                    for (int j : next) {
                        if (j >= 0) {
                            int c = out.px[j];
                            ar += r(c); ag += g(c); ab += b(c); n++;
                        }
                    }
                    out.px[i] = argb(255, ar / n, ag / n, ab / n);
                }
            }
        }
        return out;
    }

    static int meanColour(Img img) {
        long r = 0, g = 0, b = 0;
        for (int c : img.px) {
            r += r(c); g += g(c); b += b(c);
        }
        int n = Math.max(1, img.px.length);
        return argb(255, (int) (r / n), (int) (g / n), (int) (b / n));
    }

    /** A vertical two-colour gradient. */
    static Img gradient(int w, int h, int from, int to) {
        Img out = new Img(Math.max(1, w), Math.max(1, h));
        for (int y = 0; y < out.h; y++) {
            int t = out.h == 1 ? 0 : y * 255 / (out.h - 1);
            int c = argb(255, r(from) + (r(to) - r(from)) * t / 255, g(from) + (g(to) - g(from)) * t / 255, b(from) + (b(to) - b(from)) * t / 255);
            Arrays.fill(out.px, y * out.w, (y + 1) * out.w, c);
        }
        return out;
    }

    /** Draws src over dst at (x, y) through the mask (alpha of the source times the mask). */
    static void paste(Img dst, Img src, boolean[] mask, int x0, int y0) {
        for (int y = 0; y < src.h; y++) {
            for (int x = 0; x < src.w; x++) {
                int xx = x0 + x, yy = y0 + y;
                if (xx < 0 || yy < 0 || xx >= dst.w || yy >= dst.h) continue;
                int c = src.px[y * src.w + x];
                int alpha = mask == null || mask[y * src.w + x] ? a(c) : 0;
                int d = dst.px[yy * dst.w + xx];
                dst.px[yy * dst.w + xx] = argb(255,
                        (r(c) * alpha + r(d) * (255 - alpha)) / 255,
                        (g(c) * alpha + g(d) * (255 - alpha)) / 255,
                        (b(c) * alpha + b(d) * (255 - alpha)) / 255);
            }
        }
    }

    /** A colour made from a text: the same text always gives the same colour. */
    static int colourOf(String text) {
        int h = text.hashCode();
        return argb(255, 64 + (h & 127), 64 + ((h >> 8) & 127), 64 + ((h >> 16) & 127));
    }

    /** A drawn asset (sticker, graphic, thumbnail, stock photo): a disc or a diamond on a gradient, from its name. */
    static Img drawn(String name, int w, int h, boolean transparent) {
        int colour = colourOf(name);
        Img out = transparent ? new Img(w, h) : gradient(w, h, colourOf(name + "/top"), colourOf(name + "/bottom"));
        boolean diamond = (name.hashCode() & 1) == 0;
        float cx = w / 2f, cy = h / 2f, rad = Math.min(w, h) * 0.35f;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float dx = Math.abs(x - cx), dy = Math.abs(y - cy);
                boolean in = diamond ? dx + dy <= rad : dx * dx + dy * dy <= rad * rad;
                if (in) out.px[y * w + x] = colour;
            }
        }
        return out;
    }

    /** An animated GIF crossfading from one image to the other (the restoration's "video"). */
    static byte[] crossfadeGif(Img from, Img to, int frames) throws IOException {
        Img end = to.w == from.w && to.h == from.h ? to : scale(to, from.w, from.h);
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ImageOutputStream stream = ImageIO.createImageOutputStream(bytes)) {
            writer.setOutput(stream);
            writer.prepareWriteSequence(null);
            for (int f = 0; f < frames; f++) {
                int t = frames == 1 ? 255 : f * 255 / (frames - 1);
                BufferedImage frame = new BufferedImage(from.w, from.h, BufferedImage.TYPE_INT_RGB);
                for (int i = 0; i < from.px.length; i++) {
                    int a = from.px[i], b = end.px[i];
                    frame.setRGB(i % from.w, i / from.w, argb(255, (r(a) * (255 - t) + r(b) * t) / 255, (g(a) * (255 - t) + g(b) * t) / 255, (b(a) * (255 - t) + b(b) * t) / 255));
                }
                IIOMetadata metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(frame), null);
                String format = metadata.getNativeMetadataFormatName();
                IIOMetadataNode root = (IIOMetadataNode) metadata.getAsTree(format);
                IIOMetadataNode control = null;
                for (int k = 0; k < root.getLength(); k++) {
                    if ("GraphicControlExtension".equals(root.item(k).getNodeName())) control = (IIOMetadataNode) root.item(k);
                }
                if (control == null) {
                    control = new IIOMetadataNode("GraphicControlExtension");
                    root.appendChild(control);
                }
                control.setAttribute("disposalMethod", "none");
                control.setAttribute("userInputFlag", "FALSE");
                control.setAttribute("transparentColorFlag", "FALSE");
                control.setAttribute("delayTime", "10");
                control.setAttribute("transparentColorIndex", "0");
                metadata.setFromTree(format, root);
                writer.writeToSequence(new IIOImage(frame, null, metadata), null);
            }
            writer.endWriteSequence();
        } finally {
            writer.dispose();
        }
        return bytes.toByteArray();
    }
}
