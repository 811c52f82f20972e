// Stand-in for the FTP server inside the Wi-Fi devices (Tokio and Delhi: user root, empty
// password; Dti4 and Singapur: user 111, password 123): Apache FtpServer on loopback, serving a
// folder of its own that holds the device's gallery (small pictures and videos written at start)
// and takes uploads (firmware files, /update/delhi.upd). Used by the device stand-ins beside it.
package stubs.devices;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public final class DeviceFtp {
    private final String user;
    private final String password;
    private final Path root;
    private FtpServer server;
    private int port;

    DeviceFtp(String user, String password, String name) {
        this.user = user;
        this.password = password;
        try {
            this.root = Files.createTempDirectory("device-" + name + "-ftp");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void start(int port) throws IOException {
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
        data.setPassiveAddress("127.0.0.1");
        data.setPassiveExternalAddress("127.0.0.1");
        listener.setDataConnectionConfiguration(data.createDataConnectionConfiguration());
        factory.addListener("default", listener.createListener());

        PropertiesUserManagerFactory users = new PropertiesUserManagerFactory();
        users.setPasswordEncryptor(new ClearTextPasswordEncryptor());
        UserManager userManager = users.createUserManager();
        BaseUser account = new BaseUser();
        account.setName(user);
        account.setPassword(password);
        account.setHomeDirectory(root.toString());
        account.setAuthorities(List.<Authority>of(new WritePermission()));
        try {
            userManager.save(account);
            factory.setUserManager(userManager);
            server = factory.createServer();
            server.start();
        } catch (FtpException e) {
            throw new IOException(e);
        }
        this.port = factory.getListener("default").getPort();
    }

    void stop() {
        if (server != null) server.stop();
        server = null;
    }

    public int port() {
        return port;
    }

    /** The folder the device serves as "/". */
    public Path root() {
        return root;
    }

    Path path(String remote) {
        Path p = root.resolve(remote.replaceFirst("^/+", "")).normalize();
        if (!p.startsWith(root)) throw new IllegalArgumentException("outside the device: " + remote);
        return p;
    }

    void mkdirs(String remote) {
        try {
            Files.createDirectories(path(remote));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void put(String remote, byte[] bytes, long modifiedMillis) {
        try {
            Path p = path(remote);
            Files.createDirectories(p.getParent());
            Files.write(p, bytes);
            Files.setLastModifiedTime(p, FileTime.fromMillis(modifiedMillis));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The bytes of a file on the device, or null. */
    public byte[] file(String remote) {
        Path p = path(remote);
        try {
            return Files.isRegularFile(p) ? Files.readAllBytes(p) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Every file on the device, as "/dir/name", sorted. */
    public List<String> files() {
        List<String> out = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(root)) {
            walk.filter(Files::isRegularFile).sorted()
                .forEach(p -> out.add("/" + root.relativize(p).toString().replace('\\', '/')));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    /** Bytes used by the files on the device. */
    long usedBytes() {
        try (Stream<Path> walk = Files.walk(root)) {
            return walk.filter(Files::isRegularFile).mapToLong(p -> p.toFile().length()).sum();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Removes every file and folder below the root. */
    void clear() {
        try (Stream<Path> walk = Files.walk(root)) {
            walk.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(root)).forEach(p -> p.toFile().delete());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Writes a small gallery into dir: count pictures (name_prefix IMG_) and one video (VID_), one
     * minute apart, the newest now. Each picture is a real JPEG showing its number.
     */
    void seedGallery(String dir, int count) {
        long now = System.currentTimeMillis();
        for (int i = 1; i <= count; i++) {
            put(dir + "/IMG_" + String.format("%04d", i) + ".jpg", jpeg(i), now - (count + 1 - i) * 60_000L);
        }
        put(dir + "/VID_" + String.format("%04d", count + 1) + ".mp4", mp4(), now);
    }

    static byte[] jpeg(int number) {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(40 * number % 256, 90, 160));
        g.fillRect(0, 0, 160, 120);
        g.setColor(Color.WHITE);
        g.drawString("IMG " + number, 60, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** An MP4 file with its file-type box and an empty media box (no tracks). */
    static byte[] mp4() {
        return new byte[] {
            0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1',
            0, 0, 0, 8, 'm', 'd', 'a', 't'
        };
    }
}
