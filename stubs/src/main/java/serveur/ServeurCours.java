/*
 * Stand-in du serveur du cours, qui ne peut être eu ici : il sert liste.php,
 * doc/jars/LABEL.jar et send.php sur 127.0.0.1, pour essayer et tester le
 * programme sur cette machine.
 */
package serveur;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.ToolProvider;

import nfa035.utils.AbstractTestBase;

import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Les TPs sont les dossiers de DONNEES/tps : chacun tient les sources de ses
 * tests, compilées en son jar à la première demande. Les comptes sont dans
 * DONNEES/comptes.txt (login=mot de passe). Chaque envoi accepté est noté dans
 * RECUS/resultats.txt (login, TP, nombre de tests, nombre d'échecs, zip) et
 * son zip rangé dans RECUS.
 */
public final class ServeurCours implements HttpHandler {

	private File tps;

	private File comptes;

	private File recus;

	private Map<String, byte[]> jars = new HashMap<String, byte[]>();

	private ServeurCours(File donnees, File recus) {
		this.tps = new File(donnees, "tps");
		this.comptes = new File(donnees, "comptes.txt");
		this.recus = recus;
	}

	/**
	 * Usage : ServeurCours PORT DONNEES RECUS
	 */
	public static void main(String[] arg) throws IOException {
		HttpServer server = demarre(Integer.parseInt(arg[0]), new File(arg[1]), new File(arg[2]));
		System.out.println("serveur du cours : http://localhost:" + server.getAddress().getPort() + "/");
	}

	/**
	 * Démarre le serveur sur 127.0.0.1 ; le port 0 en prend un libre.
	 */
	public static HttpServer demarre(int port, File donnees, File recus) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new ServeurCours(donnees, recus));
		server.start();
		return server;
	}

	public void handle(HttpExchange echange) throws IOException {
		String chemin = echange.getRequestURI().getPath();
		String label = chemin.replaceFirst("^/doc/jars/(.+)\\.jar$", "$1");
		if (chemin.equals("/liste.php")) {
			String[] labels = tps.list();
			Arrays.sort(labels);
			repond(echange, 200, String.join("\n", labels).getBytes(StandardCharsets.UTF_8));
		} else if (!label.equals(chemin) && new File(tps, label).isDirectory()) {
			repond(echange, 200, jar(label));
		} else if (chemin.equals("/send.php") && echange.getRequestMethod().equals("POST")) {
			repond(echange, 200, recoit(echange.getRequestBody().readAllBytes()).getBytes(StandardCharsets.UTF_8));
		} else {
			repond(echange, 404, ("inconnu : " + chemin).getBytes(StandardCharsets.UTF_8));
		}
	}

	/**
	 * Le jar des tests du TP, compilés avec JUnit et les classes du programme.
	 */
	private synchronized byte[] jar(String label) throws IOException {
		if (!jars.containsKey(label)) {
			Path classes = Files.createTempDirectory("tp");
			List<String> args = new ArrayList<String>(Arrays.asList("-d", classes.toString(), "-cp",
					chemin(Test.class) + File.pathSeparator + chemin(AbstractTestBase.class)));
			args.addAll(fichiers(new File(tps, label).toPath()).stream().filter(p -> p.toString().endsWith(".java"))
					.map(Path::toString).collect(Collectors.toList()));
			if (ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])) != 0) {
				throw new IOException("les tests de " + label + " ne compilent pas");
			}
			ByteArrayOutputStream octets = new ByteArrayOutputStream();
			try (JarOutputStream jar = new JarOutputStream(octets)) {
				for (Path p : fichiers(classes)) {
					jar.putNextEntry(new JarEntry(classes.relativize(p).toString().replace(File.separatorChar, '/')));
					jar.write(Files.readAllBytes(p));
				}
			}
			jars.put(label, octets.toByteArray());
		}
		return jars.get(label);
	}

	/**
	 * Lit un envoi de TesterWork.sendResults : login, mot de passe, 7 octets
	 * décalés de 4 bits, puis le zip du projet.
	 */
	private synchronized String recoit(byte[] corps) throws IOException {
		InputStream in = new ByteArrayInputStream(corps);
		String login = ligne(in);
		String password = ligne(in);
		Properties comptesConnus = new Properties();
		try (InputStream c = new FileInputStream(comptes)) {
			comptesConnus.load(c);
		}
		if (!password.equals(comptesConnus.getProperty(login))) {
			return "login ou mot de passe inconnu";
		}
		byte[] r = in.readNBytes(7);
		byte[] b = new byte[7];
		for (int i = 0; i < 7; i++) {
			b[i] = (byte) (((r[i] & 0x0F) << 4) + ((r[(i + 1) % 7] & 0xF0) >> 4));
		}
		String tp = new String(b, 0, 3, StandardCharsets.ISO_8859_1);
		int total = ((b[3] & 0xFF) << 8) + (b[4] & 0xFF);
		int fail = ((b[5] & 0xFF) << 8) + (b[6] & 0xFF);
		recus.mkdirs();
		String zip = login + "-" + System.currentTimeMillis() + ".zip";
		Files.write(new File(recus, zip).toPath(), in.readAllBytes());
		try (FileWriter resultats = new FileWriter(new File(recus, "resultats.txt"), StandardCharsets.UTF_8, true)) {
			resultats.write(login + " " + tp + " " + total + " " + fail + " " + zip + "\n");
		}
		return "ok";
	}

	private static String ligne(InputStream in) throws IOException {
		StringBuilder ligne = new StringBuilder();
		int c;
		while ((c = in.read()) != -1 && c != '\n') {
			ligne.append((char) c);
		}
		return ligne.toString();
	}

	private static List<Path> fichiers(Path dossier) throws IOException {
		try (Stream<Path> s = Files.walk(dossier)) {
			return s.filter(Files::isRegularFile).collect(Collectors.toList());
		}
	}

	private static String chemin(Class c) {
		try {
			return new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

	private static void repond(HttpExchange echange, int code, byte[] octets) throws IOException {
		echange.sendResponseHeaders(code, octets.length);
		echange.getResponseBody().write(octets);
		echange.close();
	}
}
