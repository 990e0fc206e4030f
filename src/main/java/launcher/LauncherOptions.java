/*
 * Provides the Game tab, a single language combo box whose selected text is read and written as
 * the language line of the options file.
 */
package launcher;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LauncherOptions extends JPanel
{
	private static final long serialVersionUID = 1L;

	private String title;

	private JComboBox lang;

	public LauncherOptions()
	{
		this.title = "Game";

		GridLayout gl = new GridLayout(0,2);
		JPanel contain = new JPanel();

		this.lang = new JComboBox();
		this.lang.addItem("English");
		this.lang.addItem("Francais");

		contain.setLayout(gl);
		contain.add(new JLabel("Language :      "));
		contain.add(this.lang);

		this.add(contain);
	}

	public void load(String l)
	{
		// A language that is not in the list leaves the selection unchanged, so English, the first
		// item, remains.
		this.lang.setSelectedItem(l);
	}

	public String getLang() {
		return (String)this.lang.getSelectedItem();
	}

	public String getTitle() {
		return title;
	}
}
