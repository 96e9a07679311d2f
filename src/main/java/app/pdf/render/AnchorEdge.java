/*
 * Three anchor choices: no edge, the start edge or the end edge.
 */
package app.pdf.render;

public enum AnchorEdge {
    NONE, START, END
}
