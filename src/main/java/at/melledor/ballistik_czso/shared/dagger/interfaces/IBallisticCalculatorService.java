/*
 * Declares ten calculations that chain together: calculateBcv0 yields the BCV0ResultModel that
 * calculateCurve needs, and the BallisticCurve from calculateCurve is what RapidZParamModel
 * carries into calculateRapidZ. Apart from calculateBcv0 and calculateEnvironment, every method
 * declares the checked BallisticCalculatorException, which wraps the underlying error as its
 * cause, so callers must catch or rethrow it.
 */
package at.melledor.ballistik_czso.shared.dagger.interfaces;

import at.melledor.ballistik_czso.common.ASVLinearResultStep;
import at.melledor.ballistik_czso.common.BallisticCurve;
import at.melledor.ballistik_czso.models.parameters.AsvLinearParamModel;
import at.melledor.ballistik_czso.models.parameters.AsvParameterModel;
import at.melledor.ballistik_czso.models.parameters.BCV0ParameterModel;
import at.melledor.ballistik_czso.models.parameters.CurveParameterModel;
import at.melledor.ballistik_czso.models.parameters.RapidZParamModel;
import at.melledor.ballistik_czso.models.parameters.Reticle43ParamModel;
import at.melledor.ballistik_czso.models.parameters.ZMriParamModel;
import at.melledor.ballistik_czso.models.parameters.ZQARParamModel;
import at.melledor.ballistik_czso.models.parameters.ZmoaZbrParamModel;
import at.melledor.ballistik_czso.models.result.AsvResultModel;
import at.melledor.ballistik_czso.models.result.BCV0ResultModel;
import at.melledor.ballistik_czso.models.result.EnvironmentResultModel;
import at.melledor.ballistik_czso.models.result.RapidZResultModel;
import at.melledor.ballistik_czso.models.result.Reticle43ResultModel;
import at.melledor.ballistik_czso.models.result.ZMriResultModel;
import at.melledor.ballistik_czso.models.result.ZQARResultModel;
import at.melledor.ballistik_czso.models.result.ZmoaZbrResultModel;
import at.melledor.ballistik_czso.shared.exceptions.BallisticCalculatorException;

import java.util.List;

/**
 * The ballistic calculations the app runs: coefficient and muzzle velocity from two measured
 * points, the standard atmosphere, the trajectory, and the reticle and turret fits on it.
 */
public interface IBallisticCalculatorService {

    BCV0ResultModel calculateBcv0(BCV0ParameterModel paramModel);

    /**
     * Needs only an altitude, given as a plain double, instead of a parameter model like the other
     * calculations.
     */
    EnvironmentResultModel calculateEnvironment(double altitude);

    BallisticCurve calculateCurve(BCV0ResultModel stdBulletBCV0Drop, CurveParameterModel curveParamModel) throws BallisticCalculatorException;

    ZQARResultModel calculateZqar(ZQARParamModel paramModel) throws BallisticCalculatorException;

    ZMriResultModel calculateZmri(ZMriParamModel paramModel) throws BallisticCalculatorException;

    AsvResultModel calculateAsv(AsvParameterModel parameterModel) throws BallisticCalculatorException;

    ZmoaZbrResultModel calculateZmoaZbr(ZmoaZbrParamModel paramModel) throws BallisticCalculatorException;

    Reticle43ResultModel calculateReticle43(Reticle43ParamModel parameterModel) throws BallisticCalculatorException;

    /**
     * Unlike the other calculations, returns a List of ASVLinearResultStep values instead of a
     * single result model.
     */
    List<ASVLinearResultStep> calculateAsvLinear(AsvLinearParamModel parameterModel) throws BallisticCalculatorException;

    /**
     * The passed model's zeroRange field is overwritten during the call, so a caller that reuses
     * the same RapidZParamModel sees the calculated value there afterwards.
     */
    RapidZResultModel calculateRapidZ(RapidZParamModel parameterModel) throws BallisticCalculatorException;
}
