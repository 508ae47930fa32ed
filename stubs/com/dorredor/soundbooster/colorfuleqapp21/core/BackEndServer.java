// Stands in for the app's backend at BackEnd.url: serves storage/stream/** from a folder and the meditation v1 API over it.
package com.dorredor.soundbooster.colorfuleqapp21.core;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Run: java stubs/com/dorredor/soundbooster/colorfuleqapp21/core/BackEndServer.java [port=8765] [folder=stubs/backend] */
public class BackEndServer {
    private static final String STREAM = "storage/stream/";
    private static final String MEDITATION = STREAM + "meditation/";

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765, new File(args.length > 1 ? args[1] : "stubs/backend"));
    }

    public static HttpServer start(int port, File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, root.getCanonicalFile());
            } finally {
                exchange.close();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    // Routes are matched after any prefix of the base URL's path (e.g. "/dj.com/").
    private static void handle(HttpExchange exchange, File root) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int stream = path.indexOf("/" + STREAM);
        int api = path.indexOf("/v1/");
        if (stream >= 0) {
            sendFile(exchange, new File(root, path.substring(stream + 1)), root);
        } else if (api >= 0 && path.endsWith("/v1/categories")) {
            sendJson(exchange, categories(new File(root, MEDITATION)));
        } else if (api >= 0 && path.endsWith("/v1/musics")) {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + path.substring(0, api + 1) + MEDITATION;
            sendJson(exchange, musics(new File(root, MEDITATION), query(exchange, "category"), base));
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
    }

    private static String categories(File folder) {
        StringBuilder json = new StringBuilder("[");
        File[] dirs = sorted(folder.listFiles(File::isDirectory));
        for (int i = 0; i < dirs.length; i++) {
            json.append(i > 0 ? "," : "").append("{\"categoryId\":\"").append(i + 1)
                    .append("\",\"categoryName\":").append(quote(dirs[i].getName())).append('}');
        }
        return json.append(']').toString();
    }

    // An empty category lists the files of every category.
    private static String musics(File folder, String category, String base) {
        StringBuilder json = new StringBuilder("[");
        for (File dir : sorted(folder.listFiles(File::isDirectory))) {
            if (!category.isEmpty() && !dir.getName().equalsIgnoreCase(category)) continue;
            for (File file : sorted(dir.listFiles(File::isFile))) {
                json.append(json.length() > 1 ? "," : "")
                        .append("{\"filePath\":").append(quote(base + dir.getName() + "/" + file.getName()))
                        .append(",\"name\":").append(quote(title(file.getName())))
                        .append(",\"category\":").append(quote(dir.getName()))
                        .append(",\"playing\":false,\"totalMsec\":").append(quote(wavDuration(file))).append('}');
            }
        }
        return json.append(']').toString();
    }

    // "deep_rest.wav" -> "Deep Rest"
    private static String title(String fileName) {
        StringBuilder name = new StringBuilder();
        for (String word : fileName.replaceFirst("\\.[^.]*$", "").split("[_\\- ]+")) {
            if (word.isEmpty()) continue;
            name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return name.toString();
    }

    // Display text ("mm:ss", "h:mm:ss") from a RIFF/WAVE header; "" for other formats, which the app measures itself.
    private static String wavDuration(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] head = new byte[12];
            in.readFully(head);
            if (!new String(head, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")
                    || !new String(head, 8, 4, StandardCharsets.US_ASCII).equals("WAVE")) return "";
            long byteRate = 0;
            byte[] chunk = new byte[8];
            while (in.getFilePointer() + 8 <= in.length()) {
                in.readFully(chunk);
                String id = new String(chunk, 0, 4, StandardCharsets.US_ASCII);
                long size = ByteBuffer.wrap(chunk, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
                if (id.equals("fmt ")) {
                    byte[] fmt = new byte[12];
                    in.readFully(fmt);
                    byteRate = ByteBuffer.wrap(fmt, 8, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
                    in.seek(in.getFilePointer() - 12);
                } else if (id.equals("data") && byteRate > 0) {
                    long seconds = Math.min(size, in.length() - in.getFilePointer()) / byteRate;
                    return seconds >= 3600 ? String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                            : String.format("%02d:%02d", seconds / 60, seconds % 60);
                }
                in.seek(in.getFilePointer() + size + (size & 1));
            }
        } catch (IOException e) {
            return "";
        }
        return "";
    }

    // Whole file (200) or one "bytes=a-b" / "bytes=a-" / "bytes=-n" range (206).
    private static void sendFile(HttpExchange exchange, File file, File root) throws IOException {
        if (!file.getCanonicalPath().startsWith(root.getPath() + File.separator) || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        long length = file.length(), from = 0, to = length - 1;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range == null ? "" : range.trim());
        boolean partial = m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty());
        if (partial) {
            if (m.group(1).isEmpty()) {
                from = Math.max(0, length - Long.parseLong(m.group(2)));
            } else {
                from = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
            }
            if (from > to) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
        long count = to - from + 1;
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(partial ? 206 : 200, head || count == 0 ? -1 : count);
        if (head) return;
        try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
            in.seek(from);
            byte[] buffer = new byte[8192];
            for (int n; count > 0 && (n = in.read(buffer, 0, (int) Math.min(buffer.length, count))) > 0; count -= n) {
                out.write(buffer, 0, n);
            }
        }
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "wav": return "audio/wav";
            case "mid": return "audio/midi";
            case "mp3": return "audio/mpeg";
            case "ogg": return "audio/ogg";
            default: return "application/octet-stream";
        }
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String query(HttpExchange exchange, String key) {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.startsWith(key + "=")) return URLDecoder.decode(pair.substring(key.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static File[] sorted(File[] files) {
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }
}
