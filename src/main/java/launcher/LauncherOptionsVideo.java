/*
 * Provides the Video tab and converts between its controls and the seven video lines of the
 * options file. load turns stored numbers into combo selections, and the getters turn the current
 * selections back into the strings the launcher writes. Resolution is kept as one display string
 * from which the width, height and wide flag are cut out, so the item text format and these
 * methods must agree.
 */
package launcher;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LauncherOptionsVideo extends JPanel
{
	private static final long serialVersionUID = 1L;

	private String title;

	private JComboBox resolution;
	private JComboBox antiAliasing;
	private JComboBox clipping;
	private JComboBox textures;
	private JCheckBox fullScreen;

	public LauncherOptionsVideo()
	{
		this.title = "Video";

		GridLayout gl = new GridLayout(0,2);
		JPanel contain = new JPanel();

		this.resolution = new JComboBox();
		// Items without "(wide)" keep a trailing space. load() rebuilds them as "WxH " and
		// getHauteur() reads four chars after the x.
		this.resolution.addItem("640x480 ");
		this.resolution.addItem("800x600 ");
		this.resolution.addItem("1024x768 ");
		this.resolution.addItem("1280x800 (wide)");
		this.resolution.addItem("1280x960 ");
		this.resolution.addItem("1440x900 (wide)");
		this.resolution.addItem("1600x1200 ");
		this.resolution.addItem("1680x1050 (wide)");
		this.resolution.addItem("1900x1200 (wide)");
		this.resolution.setMaximumRowCount(15);

		this.antiAliasing = new JComboBox();
		this.antiAliasing.addItem("None");
		this.antiAliasing.addItem("2x");
		this.antiAliasing.addItem("4x");
		this.antiAliasing.addItem("8x");
		this.antiAliasing.addItem("16x");

		this.clipping = new JComboBox();
		this.clipping.addItem("Nearest");
		this.clipping.addItem("Near");
		this.clipping.addItem("Far");
		this.clipping.addItem("Farest");

		this.textures = new JComboBox();
		this.textures.addItem("Low");
		this.textures.addItem("Hight");

		this.fullScreen = new JCheckBox();

		contain.setLayout(gl);
		contain.add(new JLabel("Resolution       "));
		contain.add(this.resolution);
		contain.add(new JLabel("Anti-Aliasing   "));
		contain.add(this.antiAliasing);
		contain.add(new JLabel("Cliiping  "));
		contain.add(this.clipping);
		contain.add(new JLabel("Textures Quality      "));
		contain.add(this.textures);
		contain.add(new JLabel("FullScreen      "));
		contain.add(this.fullScreen);

		this.add(contain);
	}

	/**
	 * Arguments arrive in file order: the width (text before the x) comes first.
	 */
	public void load(String largeur, String hauteur, String wide, String fs, String aa, String cl, String tex)
	{
		String isWide;
		if (wide.equals("0")) {
			isWide = "";
		} else {
			isWide = "(wide)";
		}
		// For example, "1280", "800", "1" builds "1280x800 (wide)". A string that matches no item,
		// such as "1024x768 (wide)", leaves the current selection unchanged.
		this.resolution.setSelectedItem(largeur + "x" + hauteur + " " +isWide );

		if (fs.equals("1")) {
			this.fullScreen.setSelected(true);
		}
		else
		{
			this.fullScreen.setSelected(false);
		}

		// Only 0, 2, 4, 8 and 16 map to an entry, and any other number keeps the current
		// selection. For example, the default 4 selects "4x".
		switch (Integer.parseInt(aa)) {
			case 0: this.antiAliasing.setSelectedIndex(0); break;
			case 2: this.antiAliasing.setSelectedIndex(1); break;
			case 4: this.antiAliasing.setSelectedIndex(2); break;
			case 8: this.antiAliasing.setSelectedIndex(3); break;
			case 16: this.antiAliasing.setSelectedIndex(4); break;
		}

		// The clipping distances 10, 20, 40 and 100 map to the four entries in order. The default
		// 40 selects "Far", and other numbers change nothing.
		switch (Integer.parseInt(cl)) {
			case 10: this.clipping.setSelectedIndex(0); break;
			case 20: this.clipping.setSelectedIndex(1); break;
			case 40: this.clipping.setSelectedIndex(2); break;
			case 100: this.clipping.setSelectedIndex(3); break;
		}

		// Only "1" selects the high entry and any other value selects Low, matching getTextures,
		// which writes the selected index.
		if (tex.equals("1")) {
			this.textures.setSelectedIndex(1);
		} else {
			this.textures.setSelectedIndex(0);
		}
	}

	public String getLargeur()
	{
		// Width is the text before the x, so "1600x1200 " gives "1600".
		return ((String)this.resolution.getSelectedItem()).substring( 0,((String)this.resolution.getSelectedItem()).indexOf("x"));
	}

	public String getHauteur()
	{
		// Height is the four chars after the x, cut at the first space. "800 " from "1280x800
		// (wide)" becomes "800", while "1200" from "1600x1200 " has no space and is kept whole.
		String hauteur = ((String)this.resolution.getSelectedItem()).substring( ((String)this.resolution.getSelectedItem()).indexOf("x")+1,((String)this.resolution.getSelectedItem()).indexOf("x")+5 );
		int index = hauteur.indexOf(" ");
		if ( index != -1 )
		{
			hauteur = hauteur.substring(0,index);
		}
		return hauteur;
	}

	public String getWide()
	{
		if ( ((String)this.resolution.getSelectedItem()).contains("wide") )
		{
			return "1";
		}
		return "0";
	}

	public String getFullScreen()
	{
		if ( this.fullScreen.isSelected() )
		{
			return "1";
		}
		return "0";
	}

	public String getAntiAliasing()
	{
		if ( this.antiAliasing.getSelectedIndex() == 0 )
		{
			return "0";
		}
		// Takes the text before the x, so "8x" gives "8", the inverse of load's mapping.
		return ((String)this.antiAliasing.getSelectedItem()).substring( 0,((String)this.antiAliasing.getSelectedItem()).indexOf("x"));
	}

	public String getClipping()
	{
		switch (this.clipping.getSelectedIndex())
		{
			case 0: return "10";
			case 1: return "20";
			case 2: return "40";
			case 3: return "100";
		}
		// An index outside 0-3 also writes 100.
		return "100";
	}

	public String getTextures()
	{
		return this.textures.getSelectedIndex()+"";
	}

	public String getTitle() {
		return title;
	}
}
