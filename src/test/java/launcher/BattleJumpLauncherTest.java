/*
 * Launcher tests that each write an options file with copy, start the launcher, then read its
 * combo boxes and check boxes through controls and shown. controls and shown find those widgets by
 * walking the window's component tree, so their order follows the order in which the panels were
 * built. changeAndClick moves every control to another value, then presses a named button. The
 * save test runs this class's main in a child process and checks the files it leaves behind. Each
 * test's window is kept in fenetre and disposed after the test.
 */
package launcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the launcher from a temporary copy of bin/, Images/ and Data/, so the tracked
 * Data/Options.dat is never written. Needs a display (Xvfb).
 */
public class BattleJumpLauncherTest
{
	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	/**
	 * This is set by start and disposed by close, so the next test's window() does not return an
	 * older window, since window() takes the first displayable frame.
	 */
	private JFrame fenetre;

	@After
	public void close()
	{
		if (this.fenetre != null)
		{
			this.fenetre.dispose();
		}
	}

	/** Copies bin/ and Images/ under a new folder, with a Data/Options.dat holding these lines. */
	private Path copy(String... lignes) throws Exception
	{
		Path racine = this.dossier.getRoot().toPath();
		for (String nom : new String[]{"bin", "Images"})
		{
			Path de = new File(nom).toPath();
			try (Stream<Path> chemins = Files.walk(de))
			{
				for (Path p : (Iterable<Path>) chemins::iterator)
				{
					// Files.walk yields the root and each directory before its contents. This
					// means each directory is created before the files copied into it.
					Files.copy(p, racine.resolve(nom).resolve(de.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
		Files.createDirectory(racine.resolve("Data"));
		// Each argument becomes one line of the file, in the order given.
		Files.write(racine.resolve("Data/Options.dat"), Arrays.asList(lignes));
		return racine;
	}

	/** Starts the launcher as main() does, from the copy's classes, and returns its window. */
	private JFrame start(Path racine) throws Exception
	{
		// The platform class loader cannot see the test classpath, so the launcher classes load
		// from the copy's bin.
		URLClassLoader loader = new URLClassLoader(new URL[]{racine.resolve("bin").toUri().toURL()}, ClassLoader.getPlatformClassLoader());
		// The cast makes the empty array the single argument of main instead of the varargs list.
		loader.loadClass("launcher.BattleJumpLauncher").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		this.fenetre = window();
		return this.fenetre;
	}

	private static JFrame window()
	{
		for (Frame f : Frame.getFrames())
		{
			if (f.isDisplayable())
			{
				return (JFrame) f;
			}
		}
		return null;
	}

	/** Every component under c, parents before their children. */
	private static List<Component> components(Container c, List<Component> liste)
	{
		for (Component enfant : c.getComponents())
		{
			liste.add(enfant);
			if (enfant instanceof Container)
			{
				// Recursing right after adding the child lists each subtree before the next
				// sibling.
				components((Container) enfant, liste);
			}
		}
		return liste;
	}

	/** The window's controls in tab order: language, resolution, anti-aliasing, clipping, textures, full screen, music, effects. */
	private static List<Component> controls(JFrame f)
	{
		List<Component> liste = new ArrayList<Component>();
		for (Component c : components(f, new ArrayList<Component>()))
		{
			if (c instanceof JComboBox || c instanceof JCheckBox)
			{
				liste.add(c);
			}
		}
		return liste;
	}

	/** What each control shows, in the order of controls(). */
	private static String[] shown(JFrame f)
	{
		List<String> valeurs = new ArrayList<String>();
		for (Component c : controls(f))
		{
			// A combo box gives its selected item and a check box gives "true" or "false".
			valeurs.add(c instanceof JComboBox ? (String) ((JComboBox<?>) c).getSelectedItem() : ((JCheckBox) c).isSelected() + "");
		}
		return valeurs.toArray(new String[0]);
	}

	/** Moves every control off its value, then clicks the button with this text. */
	private static void changeAndClick(JFrame f, String texte)
	{
		for (Component c : controls(f))
		{
			if (c instanceof JComboBox)
			{
				JComboBox<?> combo = (JComboBox<?>) c;
				// This selects the next index and wraps to zero, so index 2 of three items becomes
				// 0. A combo with one item keeps its value.
				combo.setSelectedIndex((combo.getSelectedIndex() + 1) % combo.getItemCount());
			}
			else
			{
				((JCheckBox) c).doClick();
			}
		}
		for (Component c : components(f, new ArrayList<Component>()))
		{
			// Every button with this text is clicked, not just the first one found.
			if (c instanceof AbstractButton && texte.equals(((AbstractButton) c).getText()))
			{
				((AbstractButton) c).doClick();
			}
		}
	}

	@Test
	public void startShowsTheTabsFilledFromTheOptionsFile() throws Exception
	{
		JFrame f = start(copy("1280", "800", "1", "1", "8", "100", "0", "English", "0", "1"));

		// The tab pane is taken as the second child of the content pane's first component.
		JTabbedPane onglets = (JTabbedPane) ((Container) f.getContentPane().getComponent(0)).getComponent(1);
		assertEquals(4, onglets.getTabCount());
		String[] titres = new String[4];
		for (int i = 0; i < 4; i++)
		{
			titres[i] = onglets.getTitleAt(i);
		}
		assertArrayEquals(new String[]{"Game", "Video", "Audio", "About"}, titres);
		assertArrayEquals(new String[]{"English", "1280x800 (wide)", "8x", "Farest", "Low", "true", "false", "true"}, shown(f));
	}

	@Test
	public void aShortFileGivesTheDefaults() throws Exception
	{
		// This file has nine lines instead of ten, and some of them are empty.
		JFrame f = start(copy("1280", "800", "1", "", "", "1", "16", "100", "0"));

		assertArrayEquals(new String[]{"Francais", "1024x768 ", "4x", "Far", "Hight", "false", "true", "true"}, shown(f));
	}

	@Test
	public void resetPutsBackTheValuesReadAtStart() throws Exception
	{
		JFrame f = start(copy("1900", "1200", "1", "1", "16", "10", "1", "English", "0", "0"));
		String[] lus = {"English", "1900x1200 (wide)", "16x", "Nearest", "Hight", "true", "false", "false"};
		assertArrayEquals(lus, shown(f));

		// The values read at start are kept in lus, so after RESET every control must show them
		// again.
		changeAndClick(f, "RESET");

		assertArrayEquals(lus, shown(f));
	}

	@Test
	public void saveWritesTheOptionsAndStartsTheGame() throws Exception
	{
		Path racine = copy("800", "600", "0", "0", "0", "20", "0", "English", "0", "1");
		// The classpath holds the copy's bin, the test classes and the JUnit jar, so the child
		// process can run this class's main.
		String classes = racine.resolve("bin") + File.pathSeparator
				+ new File(getClass().getProtectionDomain().getCodeSource().getLocation().toURI()) + File.pathSeparator
				+ new File(Test.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classes, getClass().getName());
		pb.directory(racine.toFile()).inheritIO();
		// The stubs folder comes first on PATH, so any command the launcher runs is looked up
		// there first.
		pb.environment().put("PATH", new File("stubs").getAbsolutePath() + File.pathSeparator + System.getenv("PATH"));
		assertEquals(0, pb.start().waitFor());

		List<String> attendu = Arrays.asList("1024", "768", "0", "1", "2", "40", "1", "Francais", "1", "0");
		assertEquals(attendu, Files.readAllLines(racine.resolve("Data/Options.dat")));
		Path log = racine.resolve("Battle Jump.log");
		// This waits up to 100 times 100 ms for the log to exist with at least eleven lines.
		for (int i = 0; i < 100 && (!Files.exists(log) || Files.readAllLines(log).size() < 11); i++)
		{
			Thread.sleep(100);
		}
		// Lines two to eleven of the log must match the saved options.
		assertEquals(attendu, Files.readAllLines(log).subList(1, 11));
	}

	/** Run in a child process by the test above, since the launcher exits after saving. */
	public static void main(String[] args) throws Exception
	{
		BattleJumpLauncher.main(args);
		// window() finds the frame that main has just opened in this process.
		changeAndClick(window(), "SAVE OPTIONS AND RUN THE GAME");
	}
}
