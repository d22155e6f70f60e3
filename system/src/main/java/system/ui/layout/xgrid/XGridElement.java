/*
 * Mutable placement record for XGrid: the node, its top-left cell, its span, and whether its width
 * stretches to the end of the line.
 */
package system.ui.layout.xgrid;

import javafx.scene.Node;

public class XGridElement {
	public int row;
	public int col;
	public int width;
	public int height;
	public Node node;
	public boolean autoWidth = false;
}
