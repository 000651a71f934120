package jv.project;

import jv.object.PsObject;

/**
 * Stand-in for the viewer library: a geometry. The displays that show it hear its update(this)
 * and repaint.
 */
public class PgGeometry extends PsObject {
}
