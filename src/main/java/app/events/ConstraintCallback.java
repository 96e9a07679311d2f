package app.events;

/**
 * What ConstraintViewHolder keeps for its users; no row built today hands it one.
 */
public interface ConstraintCallback {
}
