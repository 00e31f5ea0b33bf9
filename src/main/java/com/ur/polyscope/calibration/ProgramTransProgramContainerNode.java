/*
 * Loads a program file, checks its kinematics data, loads the robot installation for it, and
 * mirrors the program's node tree into calibration tree nodes under this node. loadProgram has to
 * run first, because extractProgram, isProgramForThisRobot and the node-building step all read
 * loadedProgram. Waypoints that pass the program-correction check become ProgramTransKeyPairNode
 * entries sharing the program's kinematics and the injected panel. Every other node becomes a
 * NotAFixedWaypointNode with a reason text.
 */
package com.ur.polyscope.calibration;

import com.ur.monitor.model.RobotIdentification;
import com.ur.polyscope.calibration.persistence.EventlessInstallationLoader;
import com.ur.polyscope.calibration.programcorrection.ProgramCorrectionHelper;
import com.ur.polyscope.calibration.programcorrection.ProgramTransPanel;
import com.ur.polyscope.calibration.programcorrection.ProgramTransProgramCard;
import com.ur.polyscope.visualizer.viewfacade.PositionNodeType;
import com.ur.swing.CardPanel;
import com.ur.util.CollectionUtils;
import com.ur.util.logging.Log;

import gui.installation.RobotInstallation;
import gui.program.KinematicsCalibration;
import gui.program.MainProgram;
import gui.program.MotionDefiningNode;
import gui.program.ProgramMetaDataComponent;
import gui.program.ProgramNode;
import gui.program.ProgramRootNode;
import gui.program.ProgramRootNodeLoad;
import gui.program.calibration.KinematicDataComponent;
import gui.program.calibration.ProgramCorrectionKinematicStrategy;
import gui.program.position.WaypointNode;

import java.io.File;
import java.util.Enumeration;

import javax.inject.Inject;
import javax.inject.Provider;

public class ProgramTransProgramContainerNode extends BasicTreeNode {

    /**
     * Results of loadProgram: its checks run in a fixed order, and the first one that fails
     * decides the value.
     */
    public enum LoadProgram {
        SUCCESS, MISSING_KINEMATICS, MISSING_KINEMATICS_CHECKSUM, FAILED_TO_LOAD
    }

    /**
     * Null until loadProgram runs. It is assigned right after deserialization, so it stays set
     * even when a later check returns a failure.
     */
    private ProgramRootNode loadedProgram = null;
    /**
     * Set only after all kinematics checks pass, so an early failure leaves any earlier value in
     * place.
     */
    private RobotInstallation robotInstallation = null;
    /**
     * Empty until a load reaches its last step, which stores the program's installation file name
     * here.
     */
    private String placeName = "";
    private EventlessInstallationLoader eventlessInstallationLoader;
    private final ProgramTransPanel programTransPanel;
    private ProgramCorrectionKinematicStrategy kinematicStrategy;
    private Provider<KinematicsCalibration> kinematicsProvider;

    public RobotInstallation getRobotInstallation() {
        return robotInstallation;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    @Inject
    public ProgramTransProgramContainerNode(EventlessInstallationLoader eventlessInstallationLoader,
                                            ProgramTransPanel programTransPanel,
                                            ProgramCorrectionKinematicStrategy kinematicStrategy,
                                            Provider<KinematicsCalibration> kinematicsProvider) {
        this.eventlessInstallationLoader = eventlessInstallationLoader;
        this.programTransPanel = programTransPanel;
        this.kinematicStrategy = kinematicStrategy;
        this.kinematicsProvider = kinematicsProvider;
    }

    public Class<? extends CardPanel> getCardClass() {
        return ProgramTransProgramCard.class;
    }

    /**
     * Precondition: a program must be loaded, otherwise the chained calls throw on a null
     * loadedProgram.
     */
    public boolean isProgramForThisRobot(RobotIdentification serialNumber) {
        return getLoadedProgram()
                .getComponent(ProgramMetaDataComponent.class)
                .getRobotIdentification()
                .matches(serialNumber);
    }

    public LoadProgram loadProgram(File programFile) {
        try {
            this.loadedProgram = ProgramRootNodeLoad.deserializeProgram(programFile);
            // The null kinematics check must come first, since the checksum check on the next line
            // dereferences the kinematics.
            if (loadedProgram.getComponent(KinematicDataComponent.class).getKinematics() == null) {
                return LoadProgram.MISSING_KINEMATICS;
            }
            if (loadedProgram.getComponent(KinematicDataComponent.class).getKinematics().getJointChecksum() == null) {
                return LoadProgram.MISSING_KINEMATICS_CHECKSUM;
            }
            // The strategy receives a KinematicsCalibration from the provider and can veto the
            // load by returning false.
            if (!kinematicStrategy.prepareProgramKinematicsCalibrationForCorrection(loadedProgram, kinematicsProvider.get())) {
                return LoadProgram.FAILED_TO_LOAD;
            }

            this.robotInstallation = eventlessInstallationLoader.loadRobotInstallation(programFile, loadedProgram);

            // The trace guard skips walking the program's children unless trace logging is
            // enabled.
            if (Log.canLog(Log.Level.TRACE)) {
                Enumeration e = loadedProgram.children();
                while (e.hasMoreElements()) {
                    Log.trace("" + e.nextElement());
                }
            }

            // The mirror tree is built only after the installation has loaded, and the place name
            // is set last, so it changes only on success.
            extractProgram(loadedProgram.getMainProgram());
            setPlaceName(loadedProgram.getInstallationFileName());
        } catch (Exception e) {
            Log.error("", e);
            return LoadProgram.FAILED_TO_LOAD;
        }
        return LoadProgram.SUCCESS;
    }

    /**
     * Walks the given program. The log line counts children of the loaded program's main program,
     * so loadedProgram must be set even when another program is passed.
     */
    public void extractProgram(MainProgram program) {
        Log.debug("ProgramContainerNode.loadedProgram isSpecified " + loadedProgram.getMainProgram().getChildCount() + " children");
        extractNode(program, this);
    }

    /**
     * Depth-first: each child's subtree is filled before the child is attached to its parent
     * through the shared CalibrationTreeContainer instance. Children that are not ProgramNode are
     * skipped.
     */
    private void extractNode(ProgramNode programNode, BasicTreeNode treeNode) {
        for (ProgramNode childNode : CollectionUtils.filter(programNode.children(), ProgramNode.class)) {
            BasicTreeNode newTreeNode = newProgramTreeNode(childNode);
            extractNode(childNode, newTreeNode);
            CalibrationTreeContainer.getInstance().addNode(newTreeNode, treeNode);
        }
    }

    /**
     * Example: an eligible waypoint gives a key-pair node. A FIXED waypoint in joint angles gives
     * "Joint Angle Moves not supported". Any other node keeps "Not a fixed waypoint".
     */
    private BasicTreeNode newProgramTreeNode(ProgramNode programNode) {
        String displayText = "Not a fixed waypoint";
        if (programNode instanceof WaypointNode) {
            WaypointNode waypointNode = (WaypointNode) programNode;
            if (ProgramCorrectionHelper.waypointIsEligibleForProgramCorrection(waypointNode)) {
                return new ProgramTransKeyPairNode(this,
                        waypointNode,
                        loadedProgram.getComponent(KinematicDataComponent.class)
                                .getKinematics(),
                        programTransPanel);
            } else {
                if (waypointNode.getType() == PositionNodeType.FIXED && waypointNode.getMotionDefiningNode().getPositionType() == MotionDefiningNode.PositionType.JOINT_ANGLES) {
                    displayText = "Joint Angle Moves not supported";
                }
            }
        }
        return new NotAFixedWaypointNode(programNode, displayText);
    }

    public ProgramRootNode getLoadedProgram() {
        return loadedProgram;
    }

    /**
     * Uses the program name once a program is loaded, and a selection prompt before that.
     */
    public String toString() {
        if (loadedProgram != null) {
            return "P:" + getLoadedProgram().getName();
        } else {
            return "P:<select program>";
        }
    }
}
