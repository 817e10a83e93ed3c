/*
 * Tracks up to two registered cells as a primary and a secondary VigoRegisteredCellHolder. Each
 * update compares the reported CellInfo list with the holders and builds a list of changed cells
 * in their active or inactive form. The caller reports that list through
 * config.vigo.triggerNetworkUpdate when asked, and sends the registered cell ids to
 * TriggersManager. Both public methods are synchronized on the handler, so the two holders change
 * together. secondary is set only while primary is set.
 */
package vigo.sdk;

import android.telephony.CellInfo;

import java.util.ArrayList;
import java.util.List;

import vigo.sdk.transporttest.ConnectionUtils;
import vigo.sdk.transporttest.TriggersManager;

class VigoCellUpdateHandler {
    private VigoRegisteredCellHolder primary = null;
    private VigoRegisteredCellHolder secondary = null;

    synchronized List<VigoRegisteredCellHolder> getRegisteredCells() {
        List<VigoRegisteredCellHolder> result = new ArrayList<>();
        if (secondary != null) {
            // primary is not null here, because secondary is only ever set while primary is set.
            result.add(primary.asActive());
            result.add(secondary.asActive());
        } else {
            if (primary != null) {
                result.add(primary.asActive());
            }
        }
        return result;
    }

    synchronized void onRegisteredCellInfoUpdate(List<CellInfo> cellInfos, boolean needTrigger, long time) {
        List<VigoRegisteredCellHolder> registeredMeasurements;
        registeredMeasurements = updateCellHolders(cellInfos, time);
        // The change list is reported only when the caller requests it and something changed; the
        // cell ids below are forwarded in either case.
        if (needTrigger && !registeredMeasurements.isEmpty()) {
            config.vigo.triggerNetworkUpdate(registeredMeasurements);
        }

        List<Long> cellIds = new ArrayList<>();
        // Unlike updateCellHolders, this keeps only the CellInfo entries that report themselves as
        // registered.
        for (CellInfo info: cellInfos)
            if (info.isRegistered())
                cellIds.add(ConnectionUtils.Companion.getCellId(info));

        if (!cellIds.isEmpty())
            TriggersManager.INSTANCE.onCellChanged(cellIds);
    }

    private List<VigoRegisteredCellHolder> updateCellHolders(List<CellInfo> cellInfos, long time) {
        List<Boolean> registeredFlags = new ArrayList<>();
        for (CellInfo info: cellInfos) registeredFlags.add(false);

        List<VigoRegisteredCellHolder> changedCells = new ArrayList<>();

        // we do not take in account other cells
        if (cellInfos.size() > 2) return changedCells;

        // No cells: each existing holder is reported inactive and cleared.
        if (cellInfos.size() == 0) {
            if (primary != null) {
                changedCells.add(primary.asInactive());
                primary = null;
            }
            if (secondary != null) {
                changedCells.add(secondary.asInactive());
                secondary = null;
            }
            return changedCells;
        }

        boolean foundOne = false;
        if (cellInfos.size() == 1) {
            CellInfo info = cellInfos.get(0);

            if (primary == null) {
                primary = new VigoRegisteredCellHolder();
                primary.handover(info, time);
                changedCells.add(primary.asActive());
                foundOne = true;
            } else {
                // Example: with holders A and B and the update [B], A is reported inactive, B
                // becomes primary and keeps its signal history, and the result is [A inactive, B
                // active].
                if (primary.hasChanged(info)) {
                    changedCells.add(primary.asInactive());
                    if (secondary == null) {
                        primary.handover(info, time);
                        changedCells.add(primary.asActive());
                    } else {
                        // The secondary is promoted before being compared, so a cell that only
                        // moved to the first position is not reported as a handover.
                        primary = secondary;
                        secondary = null;
                        if (!primary.hasChanged(info)) {
                            primary.appendSignal(info, time);
                        } else {
                            changedCells.add(primary.asInactive());
                            primary.handover(info, time);
                        }
                        changedCells.add(primary.asActive());
                    }
                    foundOne = true;
                } else {
                    // The same primary cell alone is not a change, unless a secondary was there
                    // and is now gone.
                    primary.appendSignal(info, time);
                    if (secondary != null) {
                        changedCells.add(primary.asActive());
                        changedCells.add(secondary.asInactive());
                        secondary = null;
                        foundOne = true;
                    }
                }
            }
        }

        // set when the cell holders changed and the list has to be reported
        boolean foundTwo = false;
        // foundOne stays false on this path, so only foundTwo decides whether the list is
        // returned.
        if (cellInfos.size() == 2) {
            CellInfo first = cellInfos.get(0);
            CellInfo second = cellInfos.get(1);

            if (primary == null) {
                primary = new VigoRegisteredCellHolder();
                primary.handover(first, time);
                secondary = new VigoRegisteredCellHolder();
                secondary.handover(second, time);
                changedCells.add(primary.asActive());
                changedCells.add(secondary.asActive());
                foundTwo = true;
            } else {
                // The first entry is not the primary cell; the next branch checks whether the two
                // cells only swapped order.
                if (primary.hasChanged(first)) {
                    if (!primary.hasChanged(second)) {
                        //primary is secondary
                        primary.appendSignal(second, time);
                        // Example: with holders A and B and the update [B, A], both match after
                        // the swap and only append signal. foundTwo stays false, so nothing is
                        // reported.
                        if (secondary == null) {
                            secondary = new VigoRegisteredCellHolder();
                            secondary.handover(first, time);
                            changedCells.add(primary.asActive());
                            changedCells.add(secondary.asActive());
                            foundTwo = true;
                        } else {
                            if (secondary.hasChanged(first)) {
                                changedCells.add(primary.asActive());
                                changedCells.add(secondary.asInactive());
                                secondary.handover(first, time);
                                changedCells.add(secondary.asActive());
                                foundTwo = true;
                            } else {
                                secondary.appendSignal(first, time);
                            }
                        }
                    } else {
                        // The primary matches neither cell, so it is reported inactive before
                        // either holder is reassigned.
                        changedCells.add(primary.asInactive());
                        if (secondary == null) {
                            primary.handover(first, time);
                            changedCells.add(primary.asActive());
                            secondary = new VigoRegisteredCellHolder();
                            secondary.handover(second, time);
                            changedCells.add(secondary.asActive());
                            foundTwo = true;
                        } else {
                            if (secondary.hasChanged(first)) {
                                primary.handover(first, time);
                                changedCells.add(primary.asActive());
                                if (secondary.hasChanged(second)) {
                                    changedCells.add(secondary.asInactive());
                                    secondary.handover(second, time);
                                } else {
                                    secondary.appendSignal(second, time);
                                }
                            } else {
                                primary.handover(second, time);
                                changedCells.add(primary.asActive());
                                secondary.appendSignal(first, time);
                            }
                            changedCells.add(secondary.asActive());
                            foundTwo = true;
                        }
                    }
                } else {
                    // The primary still matches the first cell; only the secondary slot can
                    // change.
                    primary.appendSignal(first, time);
                    if (secondary == null) {
                        secondary = new VigoRegisteredCellHolder();
                        secondary.handover(second, time);
                        changedCells.add(secondary.asActive());
                        foundTwo = true;
                    } else {
                        if (secondary.hasChanged(second)) {
                            changedCells.add(secondary.asInactive());
                            secondary.handover(second, time);
                            changedCells.add(secondary.asActive());
                            foundTwo = true;
                        } else {
                            secondary.appendSignal(second, time);
                        }
                    }
                }
            }
        } else {
            // For zero, one or more than two cells this branch copies the one-cell result. Zero
            // and more than two cells have already returned.
            foundTwo = foundOne;
        }

        // An empty list means nothing changed, even if changedCells was partly filled.
        if (!foundTwo) return new ArrayList<>();
        return changedCells;
    }
}
