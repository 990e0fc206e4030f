/*
 * Shows a fixed HTML label with the launcher's name, version and web addresses, and supplies the
 * title for its tab.
 */
package launcher;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class LauncherAbout extends JPanel
{
	private static final long serialVersionUID = 1L;

	private String title;

	public LauncherAbout()
	{
		this.title = "About";

		this.add(new JLabel("<html>"
				+ "<h2>Battle Jump Launcher</h2>"
				+ "version : 1.0<br/>"
				+ "Author : Alex MARTIN<br/><br/>"
				+ "<b>http://www.author-site.example</b><br/><br/><br/>"
				+ "Battle Jump's Website : <br/><br/>"
				+ "<b>http://www.author-site.example/BattleJump</b><br/>"
				+ "</html>" ));
	}

	public String getTitle() {
		return title;
	}
}
