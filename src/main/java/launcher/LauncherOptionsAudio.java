/*
 * Swing panel that shows a music box and an effects box, each beside its label in a two-column
 * grid. load sets both boxes from string flags, the two getters turn the boxes back into strings,
 * and getTitle gives the tab name.
 */
package launcher;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Audio tab. Each box is stored as "1" when ticked and "0" otherwise.
 */
public class LauncherOptionsAudio extends JPanel
{
	private static final long serialVersionUID = 1L;

	private String title;

	private JCheckBox music;
	private JCheckBox effects;

	public LauncherOptionsAudio()
	{
		this.title = "Audio";

		// Zero rows lets the grid add rows as needed, while two columns keep each label beside its
		// box.
		GridLayout gl = new GridLayout(0,2);
		JPanel contain = new JPanel();

		this.music = new JCheckBox();
		this.effects = new JCheckBox();

		contain.setLayout(gl);
		contain.add(new JLabel("Music      "));
		contain.add(this.music);
		contain.add(new JLabel("Effects      "));
		contain.add(this.effects);

		this.add(contain);
	}

	/**
	 * Both arguments must be non-null, since equals is called on each of them.
	 */
	public void load(String m, String e)
	{
		// Only "1" ticks a box; any other value clears it.
		this.music.setSelected(m.equals("1"));
		this.effects.setSelected(e.equals("1"));
	}

	public String getMusic()
	{
		if ( this.music.isSelected() )
		{
			return "1";
		}
		return "0";
	}

	public String getEffects()
	{
		if ( this.effects.isSelected() )
		{
			return "1";
		}
		return "0";
	}

	public String getTitle() {
		return title;
	}
}
