package com.ur.polyscope.calibration;

import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.calibration.dualrobot.DualRobotSlaveStatusCard;
import com.ur.polyscope.calibration.programcorrection.G3ProgramTransPanel;
import com.ur.polyscope.calibration.programcorrection.G3ProgramTransTreeFooter;
import com.ur.polyscope.calibration.programcorrection.G5ProgramTransPanel;
import com.ur.polyscope.calibration.programcorrection.ProgramTransPanel;
import com.ur.polyscope.move.MoveTabPointStrategy;
import com.ur.swing.CardPanel;
import com.ur.swing.ComponentView;
import com.ur.swing.extensible.FooterExtension;
import com.ur.view.polyscope.program.ProgramCorrectionService;

import gui.program.calibration.G3ProgramCorrectionKinematicStrategy;
import gui.program.calibration.G5ProgramCorrectionKinematicStrategy;
import gui.program.calibration.ProgramCorrectionKinematicStrategy;

public class ServiceBinderImpl implements ServicesBinder {

    @Override
    public void bind(Binder binder) {
        binder.bindToExtensionPoint(MoveTabPointStrategy.class, CalibrationPointNodeMoveTabStrategy.class);
        binder.bindClass(ProgramCorrectionService.class, ProgramCorrectionServiceImpl.class);
        binder.bindToExtensionPoint(ComponentView.class, CalibrationPanel.class);
        binder.bindToExtensionPoint(CardPanel.class, DualRobotSlaveStatusCard.class);

        // The property defaults to "g3", so if it is unset, the G3 panel, footers and types are
        // bound. Any other value skips the panel and footers and binds the G5 types.
        if (System.getProperty("polyscope.generation", "g3").equals("g3")) {
            binder.bindToExtensionPoint(ComponentView.class, G3ProgramTransPanel.class);
            binder.bindToExtensionPoint(FooterExtension.class, G3CalibrationTreeFooter.class);
            binder.bindToExtensionPoint(FooterExtension.class, G3ProgramTransTreeFooter.class);
            bindG3(binder);
        } else {
            bindG5(binder);
        }
    }

    @Override
    public void load(Builder builder) {
        // Sets the main calibration on the calibration panel before the host enters it.
        builder.build(MainCalibration.class);
    }

    /**
     * Binds the same three types as bindG5, but to the G3 implementations, so a caller picks one of
     * the two methods.
     */
    public static void bindG3(final Binder binder) {
        binder.bindClass(ProgramCorrectionKinematicStrategy.class, G3ProgramCorrectionKinematicStrategy.class);
        binder.bindClass(NewCalibration.class, G3NewCalibration.class);
        binder.bindClass(ProgramTransPanel.class, G3ProgramTransPanel.class);
    }

    public static void bindG5(final Binder binder) {
        binder.bindClass(ProgramCorrectionKinematicStrategy.class, G5ProgramCorrectionKinematicStrategy.class);
        binder.bindClass(NewCalibration.class, G5NewCalibration.class);
        binder.bindClass(ProgramTransPanel.class, G5ProgramTransPanel.class);
    }

}
