/*
 * Builds the launcher window, fills its tabs from a ten-line options file, and on the run button
 * writes the tabs' values back, starts the game executable and exits. The constructor must call
 * contains before load, because contains creates the panels that load fills. The lines read stay
 * in fichier for the reset button. Reader and writer share one line order: width, height, wide
 * flag, fullscreen, anti-aliasing, clipping, textures, language, then two audio values.
 */
package launcher;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class BattleJumpLauncher extends JFrame
{
	private static final long serialVersionUID = 1L;

	private LauncherOptions options;
	private LauncherOptionsVideo optionsVideo;
	private LauncherOptionsAudio optionsAudio;
	private LauncherAbout about;

	/**
	 * Holds the non-empty option lines read at startup, or the ten defaults. Indexes 0-6 go to the
	 * video tab, 7 to the game tab and 8-9 to the audio tab.
	 */
	Vector<String> fichier;

	public BattleJumpLauncher()
	{
		this.init();

		this.contains();

		this.load();
	}

	private void init()
	{
		// If the system look and feel cannot be set, the exception is dropped and Swing's default
		// look stays.
		try
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			SwingUtilities.updateComponentTreeUI(this);
		}
		catch(Exception e)
		{

		}
		this.setTitle("Battle Jump Launcher");
		this.setSize(300, 400);
		this.setResizable(false);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Resource paths start from this class's package directory, with only %20 turned back into
		// spaces, then climb two levels to the Images and Data folders.
		this.setIconImage(new ImageIcon( Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(".").getPath().replaceAll("%20", " ")+"../../Images/Logo/ico-16.png")).getImage());
		this.setLocationRelativeTo(this.getParent());

	}

	private void contains()
	{
		ImageIcon logo = new ImageIcon( Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(".").getPath().replaceAll("%20", " ")+"../../Images/Logo/launcher.png") );
		// This panel keeps JPanel's FlowLayout, which ignores the BorderLayout constraints, so the
		// logo, tabs and buttons appear in the order they are added.
		JPanel panel = new JPanel();
		panel.add(new JLabel(logo),BorderLayout.NORTH);

		this.options = new LauncherOptions();
		this.optionsVideo = new LauncherOptionsVideo();
		this.optionsAudio = new LauncherOptionsAudio();
		this.about = new LauncherAbout();

		JTabbedPane jtp = new JTabbedPane();
		jtp.setPreferredSize( new Dimension(280,260) );
		jtp.addTab(options.getTitle(), options);
		jtp.addTab(optionsVideo.getTitle(), optionsVideo);
		jtp.addTab(optionsAudio.getTitle(), optionsAudio);
		jtp.addTab(about.getTitle(), about);

		panel.add(jtp,BorderLayout.CENTER);

		JButton reset = new JButton("RESET");
		reset.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt)
			{
				// Reset replays the values captured by load, not the file's current contents, so
				// it undoes any edits made since startup.
				optionsVideo.load(
						fichier.get(0), fichier.get(1), fichier.get(2),
						fichier.get(3), fichier.get(4), fichier.get(5), fichier.get(6));
				optionsAudio.load(fichier.get(8),fichier.get(9));
				options.load(fichier.get(7));
			}
		});

		JButton run = new JButton("SAVE OPTIONS AND RUN THE GAME");
		run.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt)
			{
				try
				{
					// FileWriter replaces the whole file, and the lines are written in the same
					// order that load reads them.
					FileWriter buffer = new FileWriter(getClass().getResource(".").getPath().replaceAll("%20", " ")+"../../Data/Options.dat");

					buffer.write(optionsVideo.getLargeur()+"\n");
					buffer.write(optionsVideo.getHauteur()+"\n");
					buffer.write(optionsVideo.getWide()+"\n");
					buffer.write(optionsVideo.getFullScreen()+"\n");
					buffer.write(optionsVideo.getAntiAliasing()+"\n");
					buffer.write(optionsVideo.getClipping()+"\n");
					buffer.write(optionsVideo.getTextures()+"\n");

					buffer.write(options.getLang()+"\n");

					buffer.write(optionsAudio.getMusic()+"\n");
					buffer.write(optionsAudio.getEffects()+"\n");

					buffer.close();
				}
				catch(Exception e)
				{
					// A failed save only shows the message; the game is still started and the
					// launcher still exits once the dialog is closed.
					JOptionPane.showMessageDialog(BattleJumpLauncher.this, e.getMessage());
				}

				// The game is started on this thread (run(), not start()), so it is running before
				// the launcher exits.
				Thread runGame = new Thread(){
						public void run()
						{
							try
							{
								Runtime runtime = Runtime.getRuntime();
								runtime.exec(new String[]{"Battle Jump.exe"});
							}
							catch(Exception e)
							{
								JOptionPane.showMessageDialog(BattleJumpLauncher.this, e.getMessage());
							}
						}
				};
				runGame.run();

				System.exit(0);
			}
		});

		JPanel boutons = new JPanel();
		boutons.add(run,BorderLayout.EAST);
		boutons.add(reset,BorderLayout.WEST);

		panel.add(boutons,BorderLayout.SOUTH);

		this.add(panel);

		this.repaint();

		this.setVisible(true);

		run.requestFocus();

	}

	public void load()
	{
		this.fichier = new Vector<String>();

		BufferedReader buffer = null;
		try {
			buffer = new BufferedReader(new FileReader(this.getClass().getResource(".").getPath().replaceAll("%20", " ")+"../../Data/Options.dat"));

			String ligne;
			while ((ligne = buffer.readLine()) != null) {
				if (!ligne.equals("")) {
					fichier.add(ligne);
				}
			}
			buffer.close();
		} catch (Exception ex) {

		}

		// Fewer than ten non-empty lines discards what was read and uses the defaults instead.
		// This includes a missing or unreadable file, whose exception was swallowed. Lines past
		// the tenth are ignored.
		if (fichier.size() < 10) {
			fichier = new Vector<String>();
			fichier.add("1024");
			fichier.add("768");
			fichier.add("0");
			fichier.add("0");
			fichier.add("4");
			fichier.add("40");
			fichier.add("1");
			fichier.add("Francais");
			fichier.add("1");
			fichier.add("1");
		}

		// A non-numeric anti-aliasing or clipping line makes parseInt throw out of load, and so
		// out of the constructor.
		this.optionsVideo.load(
						fichier.get(0), fichier.get(1), fichier.get(2),
						fichier.get(3), fichier.get(4), fichier.get(5), fichier.get(6));
		this.optionsAudio.load(fichier.get(8),fichier.get(9));
		this.options.load(fichier.get(7));


	}

	public static void main(String[] args)
	{
		new BattleJumpLauncher();
	}
}
