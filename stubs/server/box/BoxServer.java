/*
 * Stand-in for the classroom box, a device that can't be had here. It runs on 127.0.0.1 with the
 * box's two TCP ports: the control port speaks the app's GBK line protocol (it greets with
 * COURSE_VERSION, keeps the line alive, "plays" the videos the app names by reporting their
 * progress and the end of play, and closes on SOCKET_CLOSE); the course port (control port + 1)
 * streams a ZIP of the course folder beside this file and closes. Every line it gets is logged.
 *
 * Start: mvn -B -q test-compile exec:java -Dexec.mainClass=box.BoxServer (README), or
 * new BoxServer(port).start() in-process.
 */
package box;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BoxServer {
    private static final Charset GBK = Charset.forName("GBK");

    /** Settings: the course version it reports, its course folder, a video's length and the report step, in ms. */
    public String version = "1b9b912fda59c8dd19c7ff594d80fb3f8";
    public File courseFolder = new File("stubs/server/box/course");
    public long videoLength = 30000;
    public long tick = 1000;
    /** Where the box writes its log, each line it gets included. */
    public Consumer<String> log = System.out::println;

    private final ServerSocket control;
    private ServerSocket course;
    private final ScheduledExecutorService clock = Executors.newScheduledThreadPool(2);
    private final List<Client> clients = new CopyOnWriteArrayList<>();

    /** A box on the given control port (0: two free neighbouring ports) and the next port for the course. */
    public BoxServer(int port) throws IOException {
        InetAddress local = InetAddress.getLoopbackAddress();
        ServerSocket first = null, second = null;
        for (int tries = 0; second == null; tries++) {
            first = new ServerSocket(port, 50, local);
            try {
                second = new ServerSocket(first.getLocalPort() + 1, 50, local);
            } catch (IOException taken) {
                first.close();
                if (port != 0 || tries > 20) throw taken;
            }
        }
        control = first;
        course = second;
    }

    public int port() {
        return control.getLocalPort();
    }

    /** The box's QR code: IP:PORT:SSID:PWD:MAC:classType. */
    public String qrCode(String ssid, String mac) {
        return "127.0.0.1:" + port() + ":" + ssid + ":12345678:" + mac + ":" + version.charAt(0);
    }

    public BoxServer start() {
        accept(control, socket -> new Client(socket).serve());
        accept(course, this::sendCourse);
        return this;
    }

    public void stop() {
        clock.shutdownNow();
        for (Client client : clients) client.close();
        try {
            control.close();
            course.close();
        } catch (IOException ignored) {
        }
    }

    /** The course port goes away (the box stops serving its course) until openCoursePort. */
    public void closeCoursePort() throws IOException {
        course.close();
    }

    public void openCoursePort() throws IOException {
        course = new ServerSocket(port() + 1, 50, InetAddress.getLoopbackAddress());
        accept(course, this::sendCourse);
    }

    /** Ends the class from the box's side: SOCKET_CLOSE to every app connected. */
    public void closeClients() {
        for (Client client : clients) {
            client.send("SOCKET_CLOSE");
            client.close();
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        BoxServer box = new BoxServer(Integer.parseInt(System.getProperty("box.port", "12332")));
        box.version = System.getProperty("box.version", box.version);
        box.start();
        System.out.println("[box] control port " + box.port() + ", course port " + (box.port() + 1)
                + ", QR code " + box.qrCode("BOX-1", "A1B2C3D4E5F6"));
        Thread.currentThread().join(); // serves until the process is stopped
    }

    private void accept(ServerSocket server, Consumer<Socket> handler) {
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> handler.accept(socket), "box-client").start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "box-accept-" + server.getLocalPort());
        thread.setDaemon(true);
        thread.start();
    }

    /** The course port: the course folder as a ZIP, then the connection closes. */
    private void sendCourse(Socket socket) {
        log.accept("[box] course requested");
        Path root = courseFolder.toPath();
        try (Socket s = socket; ZipOutputStream zip = new ZipOutputStream(s.getOutputStream());
             Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                if (Files.isDirectory(file)) continue;
                zip.putNextEntry(new ZipEntry(root.relativize(file).toString().replace(File.separatorChar, '/')));
                Files.copy(file, zip);
                zip.closeEntry();
            }
        } catch (IOException e) {
            log.accept("[box] course not sent: " + e);
        }
    }

    /** One app on the control port, and the videos it plays. */
    private class Client {
        private final Socket socket;
        private PrintWriter out;
        private List<String> videos = new ArrayList<>();
        private int video;
        private long position;
        private boolean playing;

        Client(Socket socket) {
            this.socket = socket;
        }

        void serve() {
            clients.add(this);
            try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), GBK))) {
                out = new PrintWriter(socket.getOutputStream(), true, GBK);
                send("COURSE_VERSION:" + version);
                clock.scheduleAtFixedRate(this::beat, tick, tick, TimeUnit.MILLISECONDS);
                String line;
                while ((line = in.readLine()) != null) {
                    log.accept("[box] got " + line);
                    if (!handle(line)) break;
                }
            } catch (IOException closed) {
                // the app went away
            } finally {
                close();
            }
        }

        synchronized void send(String line) {
            if (out != null) {
                out.print(line + "\n");
                out.flush();
            }
        }

        void close() {
            clients.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        /** Each tick: progress while a video plays, else an empty line, so the app's read never times out. */
        private synchronized void beat() {
            if (socket.isClosed()) throw new IllegalStateException("closed");
            if (!playing) {
                send("");
                return;
            }
            position = Math.min(position + tick, videoLength);
            send("STATUS_CLASS_VIDEO_PROGRESS:" + videoLength + ":" + position);
            if (position >= videoLength) next(1);
        }

        private void next(int step) {
            video += step;
            position = 0;
            if (video < 0) video = 0;
            if (video >= videos.size()) {
                playing = false;
                video = videos.size() - 1;
                send("STATUS_CLASS_PLAY_FINISH");
            }
        }

        private synchronized boolean handle(String line) {
            String[] parts = line.split(":", -1);
            switch (parts[0].toUpperCase()) {
                case "STATUS_CLASS_START_PLAY":
                    videos = Arrays.asList(line.substring(line.indexOf(':') + 1).split("\\*\\*\\*"));
                    video = 0;
                    position = 0;
                    playing = true;
                    break;
                case "STATUS_CLASS_PLAY":
                    playing = !videos.isEmpty();
                    break;
                case "STATUS_CLASS_PAUSE":
                case "STATUS_CLASS_CLOSE":
                    playing = false;
                    break;
                case "STATUS_CLASS_PRE_VIDEO":
                    next(-1);
                    playing = !videos.isEmpty();
                    break;
                case "STATUS_CLASS_NEXT_VIDEO":
                    next(1);
                    playing = playing || video < videos.size() - 1;
                    break;
                case "STATUS_CLASS_VIDEO_PROGRESS":
                    if (parts.length > 2) position = videoLength * Integer.parseInt(parts[2].trim()) / 100;
                    break;
                case "SOCKET_CLOSE":
                    return false;
                default:  // dimming and volume have no screen or speaker here; the line is logged
                    break;
            }
            return true;
        }
    }
}
