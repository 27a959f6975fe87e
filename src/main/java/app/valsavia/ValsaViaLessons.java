/*
 * Supplies a quiz lesson on separable differential equations solved by substitution, plus several
 * small adapters for other interfaces. Ten array getters each return a question followed by four
 * answer choices. Ten string getters each return the matching step-by-step solution as HTML with
 * TeX math. getPassMessages returns answer letters and getLabels returns the title and
 * instructions; the getter names do not say which question a text belongs to, so pair them by the
 * equation. The remaining methods read a scaled float, build a KeyAgreement, call a bound service
 * over a Binder transaction, or forward to other objects, and all shared state lives in static
 * fields.
 */
package app.valsavia;

import android.net.Uri;
import android.os.Parcel;

import adclient.ClientState;

import api.ApiDefinition;

import app.quiz.ui.QuestionSource;

import calls.ClientCall;

import com.google.android.gms.internal.ads.d32;
import com.google.android.gms.internal.ads.je0;
import com.google.android.gms.internal.ads.jj0;
import com.google.android.gms.internal.ads.ky;
import com.google.android.gms.internal.ads.o3_2;
import com.google.android.gms.internal.ads.o80;
import com.google.android.gms.internal.ads.s4_2;
import com.google.android.gms.internal.ads.sd0;
import com.google.android.gms.internal.ads.ss;
import com.google.android.gms.internal.ads.u50;
import com.google.android.gms.internal.ads.u_2;
import com.google.android.gms.internal.ads.x_2;
import com.google.android.gms.internal.ads.y_2;
import com.google.android.gms.internal.ads.yg0;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Map;

import javax.crypto.KeyAgreement;

import json.JsonTokenReader;
import json.ReaderException;

import org.json.JSONObject;

import parser.JsonValues;
import parser.ValueReader;

import requests.RequestData;

import service.ClientConfig;
import service.FactorizationTimerListener;
import service.QuizRunnable;
import service.ServiceClient;
import service.TaskResultBinder;

import tasks.CompletionSource;

/**
 * Has no instance fields, so every instance behaves the same: each method's result depends only on
 * its arguments and on static fields, and any of the shared instances below can be handed to any
 * interface this class implements.
 */
public class ValsaViaLessons implements QuestionSource, d32, y_2, jj0, ss, je0, ValueReader, ClientCall {

    /**
     * Static initializers run in the order written, so these seven final fields are set top to
     * bottom when the class is first initialized. Each field then always refers to the same
     * object, and the five instances differ only by identity.
     */
    public static final ValsaViaLessons primaryInstance = new ValsaViaLessons();
    public static final o80 primaryFactory = new o80(1);
    public static final ValsaViaLessons secondaryInstance = new ValsaViaLessons();
    public static final sd0 secondaryFactory = new sd0(1);
    public static final ValsaViaLessons tertiaryInstance = new ValsaViaLessons();
    public static final ValsaViaLessons quaternaryInstance = new ValsaViaLessons();
    public static final ValsaViaLessons quinaryInstance = new ValsaViaLessons();
    /**
     * Process-wide counter with no owning instance; it starts at 0, and within this class only
     * decrementPending changes it, stopping at 0.
     */
    public static int pendingCount;

    public ValsaViaLessons() {}

    /**
     * The config argument is neither stored nor read, so this builds the same stateless object as
     * the no-argument constructor.
     */
    public ValsaViaLessons(ClientConfig config) {}

    @Override
    public String getPrompt()
    {
        // Worked solution for the question in getTags; its final line matches element 1 there. The
        // text mixes HTML tags with TeX math between $ (inline) and $$ (display) delimiters. Each
        // doubled backslash in the Java literal reaches the renderer as one, so \\dfrac becomes
        // \dfrac. The substitution u = 3 - 4y gives dy/du = -1/4, which turns the left integral
        // into -1/4 times u^4/4, hence the factor -1/16.
        return "<p> <b> Solve: $ \\quad  x^2\\dfrac{dy}{dx} = \\dfrac{1}{(3 - 4y)^3}  $ : </b> </p> " +
                "<hr  color = 'blue' size = '1px'>   </hr> " +
                "<p > <font color = 'red' > Separate the differential coefficient $ \\enspace " +
                "\\dfrac{dy}{dx} $: </font> </p> " +
                "<p> $$   x^2 \\enspace dy = {1 \\over (3 - 4y)^3 } \\enspace dx $$ </p>" +
                "<p> <font color = 'red'> Move the $ \\; x- \\; $ and $ \\; y- \\; $ terms to their " +
                "respective sides: </font> </p>  " +
                "<p> $$ (3 - 4y)^3 \\enspace dy = \\frac{1}{x^2}  \\enspace dx $$ </p><p> " +
                "<font color = 'red'> We can now integrate on both sides : </font> </p>  " +
                "<p> $$ \\int (3 - 4y)^3 \\enspace dy = \\int x^{-2}  \\enspace dx $$ </p> " +
                "<p> $$ \\int (3 - 4y)^3 \\enspace dy = -x^{-1} $$ </p><p> <font color = 'red'> " +
                "We now focus on the Left: </font> </p> " +
                "<p align = 'left' > $ \\newline  Let \\quad  u = 3 - 4y $ </p><p align = 'left' > " +
                "$ \\newline    y = \\frac{1}{4} (3 - u) $ </p><p align = 'left' > $ \\newline  " +
                "\\dfrac{dy}{du} = - \\frac{1}{4} $ </p> " +
                "<p> <font color = 'red'> We're integrating by Change of variable $ \\; y \\; $ " +
                "to $ \\; u $  : </font> </p> " +
                "<p> $$  \\int u^3 \\enspace \\frac{dy}{du} \\: du = -x^{-1} $$ </p>" +
                "<p> $$  \\int u^3 \\enspace \\times -\\frac{1}{4} \\: du = -x^{-1} $$ </p>" +
                "<p> $$  - \\frac{1}{16} u^4 = -x^{-1} + c $$  </p> " +
                "<p> <font color = 'red'> We substitute back $ \\; u = 3 - 4y $ : </font> </p> " +
                "<p> $$  - \\frac{1}{16} (3-4y)^4 = -\\frac{1}{x} + c $$  </p>" +
                "<p> $$  \\frac{1}{x} -  \\frac{1}{16} (3-4y)^4 =  c .$$  </p>" +
                "<hr  color = 'blue' size = '1px'>   </hr> ";
    }

    @Override
    public String[] getOptions()
    {
        // Element 0 is the question and elements 1 to 4 are the choices; every array getter here
        // uses this layout. The solution in getLabel ends at 1/y = -1/30 (x+3)^5 (5x-3) + c, which
        // is element 3.
        return new String[] {
                "Solve: $ \\quad \\dfrac{1}{x} \\dfrac{dy}{dx} =  y^2(x + 3)^4 $.",
                " $ \\displaystyle \\frac{1}{y} = \\frac{1}{30} (x + 3)^5 (5x - 3) + c $",
                " $ \\displaystyle \\frac{1}{y} = \\frac{1}{30} (x + 3)^5 (x - 3) + c $",
                " $ \\displaystyle \\frac{1}{y} = -\\frac{1}{30} (x + 3)^5 (5x - 3) + c $",
                " $ \\displaystyle \\frac{1}{y} = -\\frac{1}{30} (x + 3)^5 (x - 3) + c $"
        };
    }

    @Override
    public String[] getHints()
    {
        // The solution in getTip ends at y = e^{2(sin^-1 x + c)}, which is element 3. Elements 1
        // and 2 lack the factor 2, and elements 2 and 4 use cos^-1 instead of sin^-1.
        return new String[] {
                "Solve: $ \\quad  \\sqrt{1-x^2}\\dfrac{dy}{dx} =  2y $",
                " $ y = e^{(\\sin^{-1}{x} + c)} $",
                " $ y = e^{(\\cos^{-1}{x} + c)} $",
                " $ y = e^{2(\\sin^{-1}{x} + c)} $",
                " $ y = e^{2(\\cos^{-1}{x} + c)} $"
        };
    }

    @Override
    public String getExplanation()
    {
        // Worked solution for the question in getNotes, ending at y = 2tan(2/e^x + k), element 1
        // there. The step from -u/2 + c = -e^{-x} multiplies both sides by -2, giving u = 2e^{-x}
        // + 2c. The constant is then renamed k = 2c.
        return "<p> <b> Solve: $ \\quad e^x\\dfrac{dy}{dx} + y^2 + 4 =  0 $ : </b> </p> " +
                "<hr  color = 'blue' size = '1px'>   </hr>  " +
                "<p> $$ e^x \\frac{dy}{dx} = -(y^2 + 4)  $$ </p>" +
                "<p > <font color = 'red' > Separate the differential coefficient $ \\enspace " +
                "\\dfrac{dy}{dx} $: </font> </p>" +
                "<p> $$ e^x \\enspace dy = -(y^2 + 4) \\enspace dx $$ </p> " +
                "<p > <font color = 'red'> Move $ \\; x- \\; $ and $ \\; y- $ terms to their respective sides: </font> </p> " +
                "<p> $$  -\\frac{1}{(y^2 + 4)} \\enspace dy = \\frac{1}{e^x} \\enspace dx  $$ </p>" +
                "<p> <font color = 'red'> We can now integrate on both sides : </font> </p> " +
                "<p> $$ \\int -\\frac{1}{(y^2 + 4)} \\enspace dy = \\int e^{-x} \\enspace dx  $$ </p>" +
                "<p> $$ \\int -\\frac{1}{(4 + y^2)} \\enspace dy =  -e^{-x}   $$ </p>" +
                "<p> <font color = 'red'> The Left is susceptible to applying $ \\; \\arctan $: </font> </p> " +
                "<p align = 'left' > $ \\newline  Let \\quad y = 2 \\tan{u}  $ </p>" +
                "<p align = 'left' > $ \\newline  \\dfrac{dy}{du} = 2 \\sec^2{u} $ </p> " +
                "<p> <font color = 'red'> The original expression becomes: </font> </p> " +
                "<p> $$ \\int {- 1 \\over 4 + 4\\tan^2{u} } \\; \\frac{dy}{du} \\; du \\enspace = " +
                "\\enspace -e^{-x} $$ </p> " +
                "<p> <font color = 'red'> Note that $ \\enspace 4 + 4\\tan^2{u} = 4(1+\\tan^2{u}) = 4 \\sec^2{u} $ </font> </p> " +
                "<p> $$ \\int {- 1 \\over 4\\sec^2{u} } \\; \\times 2\\sec^2{u} \\; du = \\enspace = \\enspace -e^{-x} $$ </p>" +
                "<p> $$ \\int - {1 \\over 2 }  \\; du \\enspace = \\enspace -e^{-x} $$ </p>" +
                "<p> $$ - {1 \\over 2} u + c \\enspace = \\enspace - e^{-x} $$ </p>" +
                "<p> $$ u \\enspace = \\enspace 2e^{-x} + 2c $$ </p> " +
                "<p> <font color = 'red'>Since  $\\; y = 2\\tan{u} \\; $ then $\\; u = \\tan^{-1}{y \\over 2} $: </font> </p> " +
                "<p> $$ \\tan^{-1}{\\left( y \\over 2 \\right) } \\enspace = \\enspace 2e^{-x} + k \\quad where \\; k = 2c $$ </p> " +
                "<p> <font color = 'red'> Now reverse $ \\; tan^{-1} \\; $ by applying $ \\; tan \\; $ on both sides: </font> </p> " +
                "<p> $$ \\frac{y}{2} = \\tan{(2e^{-x} + k)} $$ </p><p> $$ y = 2\\tan{ \\left( \\frac{2}{e^x} + k \\right) } . $$ </p>" +
                "<hr  color = 'blue' size = '1px'>   </hr> ";
    }

    @Override
    public String[] getPassMessages()
    {
        // Element 0 is the string "0" and the rest are ten letters, one per question array. Across
        // the ten arrays, the choices that match their worked solutions come out as A three times,
        // B once, C five times and D once, the same counts as here. That fits letters A to D
        // naming elements 1 to 4. The letters are not in the order the arrays appear in this file,
        // so an edit must follow the caller's question order.
        return new String[] {"0", "A", "C", "B", "C", "C", "A", "C", "C", "A", "D"};
    }

    @Override
    public String getFailMessage()
    {
        // Worked solution for the question in getAnswerList, ending at element 3 there. Factoring
        // u^{3/2} out of 2/5 u^{5/2} + 2/3 u^{3/2} over the common denominator 15 gives 2/15
        // u^{3/2}(3u + 5). With u = x - 1 the bracket becomes 3x - 3 + 5 = 3x + 2.
        return "<p> <b> Solve: $ \\quad \\dfrac{1}{x} \\dfrac{dy}{dx} =  \\sqrt{(x-1)} $ : </b> </p> " +
                "<hr  color = 'blue' size = '1px'>   </hr> " +
                "<p > <font color = 'red' > Separate the differential coefficient $ \\enspace " +
                "\\dfrac{dy}{dx} $: </font> </p> " +
                "<p> $$ \\frac{1}{x} \\enspace dy = \\sqrt{(x-1)} \\enspace dx $$ </p>" +
                "<p> <font color = 'red'> Move the $ \\; x- $ term to the Right: </font> </p>  " +
                "<p> $$ 1 \\enspace dy = x \\sqrt{(x-1)} \\enspace dx $$ </p><p> <font color = 'red'> " +
                "We can now integrate on both sides : </font> </p> " +
                "<p> $$  \\int 1 \\enspace dy = \\int x (x-1)^{1/2} \\enspace dx $$ </p> " +
                "<p> <font color = 'red'> We now focus on the Right side: </font> </p> " +
                "<p align = 'right' > $ \\newline  Let \\quad x - 1 = u $ </p><p align = 'right' > " +
                "$ \\newline    x = u + 1 $ </p><p align = 'right' > $ \\newline  " +
                "\\dfrac{dx}{du} = 1 $ </p> " +
                "<p> <font color = 'red'> We're integrating by Change of variable $ " +
                "\\; x \\; $ to $ \\; u $  : </font> </p> " +
                "<p> $$ y = \\int (u + 1)u^{1/2} \\enspace \\frac{dx}{du} \\enspace du $$ </p>" +
                "<p> $$ y = \\int u^{3/2} + u^{1/2} \\enspace du $$ </p>" +
                "<p> $$ y = \\frac{2}{5}u^{5/2} \\space + \\space \\frac{2}{3}u^{3/2} \\space + " +
                "\\space  c $$ </p> " +
                "<p> <font color = 'red'>We can factor out the lower index $ \\; u^{3/2} $: </font> </p> " +
                "<p> $$ y = \\frac{2}{15} \\enspace u^{3/2} \\enspace [3u + 5] + c $$ </p> " +
                "<p> <font color = 'red'>We substitute back $ \\; u = x- 1 $: </font> </p> " +
                "<p> $$ y = \\frac{2}{15}(x-1)^{3/2} [3(x-1) + 5] + c $$ </p>" +
                "<p> $$ y = \\frac{2}{15}(x-1)^{3/2} (3x+2) + c .$$ </p>" +
                "<hr  color = 'blue' size = '1px'>   </hr> ";
    }

    @Override
    public String getName() {
        // Worked solution for the question in getRows, ending at y^2 = 2 sin^-1(x/2) + k, element
        // 3 there. Several literals here end in one escaped backslash, and the next literal begins
        // with the command name, so the joined text reads \enspace, \frac, \sin or \right. When
        // rewrapping, keep the two halves adjacent with nothing between them.
        return "<p> <b> Solve: $ \\quad \\displaystyle  \\frac{dy}{dx} =  " +
                "{1 \\over y\\sqrt{4 - x^2}} $ : </b> </p> " +
                "<hr  color = 'blue' size = '1px'>   </hr> " +
                "<p > <font color = 'red' > Separate the differential coefficient " +
                "$ \\enspace \\dfrac{dy}{dx} $: </font> </p> " +
                "<p> $$  dy \\enspace =  \\enspace {1 \\over y\\sqrt{4 - x^2}} \\enspace dx $$ </p> " +
                "<p > <font color = 'red'> Move the  $ \\; y- $ term to the Left: </font> </p>  " +
                "<p> $$  y \\enspace dy = {1 \\over \\sqrt{4 - x^2}} \\enspace dx $$ </p><p> " +
                "<font color = 'red'> We can now integrate on both sides : </font> </p> " +
                "<p> $$  \\int y \\enspace dy = \\int {1 \\over \\sqrt{4 - x^2}} \\enspace dx $$ </p>" +
                "<p> $$  \\frac{1}{2} y^2 = \\int {1 \\over \\sqrt{4 - x^2}} \\enspace dx $$ </p>" +
                "<p> <font color = 'red'> The right is susceptible to applying $ \\; \\arcsin $: </font> </p> " +
                "<p align = 'right' > $ \\newline Changing \\quad 4 - x^2 $ </p>" +
                "<p align = 'right' > $ \\newline to \\quad 4 - 4 \\sin^2{u}  $ </p>" +
                "<p align = 'right' > $ \\newline  thus \\quad x^2 = 4\\sin^2{u} $ </p>" +
                "<p align = 'right' > $ \\newline  and \\quad x = 2\\sin{u} $ </p>" +
                "<p align = 'right' > $ \\newline  \\dfrac{dx}{du} = 2 \\cos{u} $ </p> " +
                "<p> <font color = 'red'> The original expression becomes: </font> </p> " +
                "<p> $$  \\frac{1}{2} y^2 = \\int {1 \\over \\sqrt{4 - x^2}} \\enspace \\frac{dx}{du} " +
                "\\enspace du $$ </p><p> $$ \\frac{1}{2} y^2 = \\int {1 \\over \\sqrt{4 - 4\\sin^2{u}}} " +
                "\\times 2\\cos{u} \\enspace du $$ </p> <p> <font color = 'red'> Note that; " +
                "$ \\enspace 4 - 4\\sin^2{u} = 4(1 - \\sin^2{u}) = 4\\cos^2{u} $ </font> </p> " +
                "<p> $$ \\frac{1}{2} y^2 = \\int {1 \\over \\sqrt{4 \\cos^2{u}}} \\times 2\\cos{u} \\" +
                "enspace du $$ </p><p> $$ \\frac{1}{2} y^2 = \\int {1 \\over 2\\cos{u}} \\times 2\\cos{u} \\" +
                "enspace du $$ </p><p> $$ \\frac{1}{2} y^2 = \\int 1 \\enspace du $$ </p><p> $$ \\" +
                "frac{1}{2} y^2 = u + c $$ </p> <p> <font color = 'red'>Since $ \\; x = 2 \\sin{u} ; \\enspace $ " +
                "then $ \\; u = \\sin^{-1}{\\left( \\frac{x}{2} \\right)} $: </font> </p> <p> $$ \\frac{1}{2} y^2 = \\" +
                "sin^{-1}{\\left( \\frac{x}{2} \\right)} + c $$ </p><p> $$ y^2 = 2\\sin^{-1}{\\left( \\frac{x}{2} \\" +
                "right)} + k \\quad where \\; k = 2c .$$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }

    @Override
    public String getSubtitle()
    {
        // Worked solution for the question in getSteps, ending at element 4 there. With u = x + 3
        // the numerator expands as -3(x+3)^2 + 15(x+3) - 25 = -3x^2 - 18x - 27 + 15x + 45 - 25 =
        // -3x^2 - 3x - 7. That is why the final form carries a leading minus over 3(x+3)^3.
        return "<p> <b> Solve: $ \\quad \\displaystyle (x + 3)^4 \\frac{dy}{dx} - y(x - 2)^2 =  0 $ : </b> </p> " +
                "<hr  color = 'blue' size = '1px'>   </hr>  <p> $$ (x + 3)^4 \\enspace \\frac{dy}{dx} = " +
                " y(x - 2)^2 $$ </p><p > <font color = 'red' > Separate the differential coefficient " +
                "$ \\enspace \\dfrac{dy}{dx} $: </font> </p> <p> $$ (x + 3)^4 \\enspace dy = " +
                " y(x - 2)^2 \\enspace dx $$ </p> <p > <font color = 'red'> Move $ \\; x- \\; $ " +
                "and $ \\; y- $ terms to their respective sides: </font> </p> " +
                " <p> $$ \\frac{1}{y} \\enspace dy = {(x - 2)^2 \\over (x + 3)^4} \\enspace dx $$ </p>" +
                "<p> <font color = 'red'> We can now integrate on both sides : </font> </p> " +
                "<p> $$  \\int \\frac{1}{y} \\enspace dy = \\int {(x - 2)^2 \\over (x + 3)^4} \\enspace dx $$ </p>" +
                "<p> $$  \\ln{y} = \\int {(x - 2)^2 \\over (x + 3)^4} \\enspace dx $$ </p> <p> " +
                "<font color = 'red'> We now focus on the Right side: </font> </p> " +
                "<p align = 'right' > $ \\newline  Let \\quad x + 3 = u $ </p><p align = 'right' > " +
                "$ \\newline    x = u - 3 $ </p><p align = 'right' > $ \\newline  " +
                "\\dfrac{dx}{du} = 1 $ </p><p align = 'right' > $ \\newline  and \\quad x - 2 = " +
                "(u - 3) - 2 = u - 5 $ </p> <p> <font color = 'red'> We're integrating by Change " +
                "of variable $ \\; x \\; $ to $ \\; u $  : </font> </p> <p> $$ \\ln{y} = " +
                "\\int {(u - 5)^2 \\over u^4} \\enspace \\frac{dx}{du} \\enspace du $$ </p>" +
                "<p> $$ \\ln{y} = \\int {u^2 - 10u + 25 \\over u^4 }  \\times 1 \\enspace du $$ </p>" +
                "<p> $$ \\ln{y} = \\int \\frac{1}{u^2} - \\frac{10}{u^3} + \\frac{25}{u^4} \\enspace du " +
                " $$ </p><p> $$ \\ln{y} = \\int u^{-2} - 10u^{-3} + 25u^{-4} \\enspace du " +
                " $$ </p><p> $$ \\ln{y} = -u^{-1} + 5u^{-2} - \\frac{25}{3}u^{-3} + c  $$ </p>" +
                "<p> $$ \\ln{y} = - \\frac{1}{u} + \\frac{5}{u^2} - \\frac{25}{3u^3} + c  $$ </p>" +
                "<p> $$ \\ln{y} = { -3u^2 + 15u - 25 \\over 3u^3} + c  $$ </p> <p> <font color = " +
                "'red'>We substitute back $ \\; u = x + 3 $: </font> </p> <p> $$ \\ln{y} = " +
                "{ -3(x + 3)^2 + 15(x + 3) - 25 \\over 3(x + 3)^3} + c  $$ </p>" +
                "<p> $$ \\ln{y} = { -3x^2 - 3x - 7 \\over 3(x+3)^3} + c $$ </p>" +
                "<p> $$ \\ln{y} = -{ 3x^2 + 3x + 7 \\over 3(x+3)^3} + c . $$ </p>" +
                "<hr  color = 'blue' size = '1px'>   </hr> ";
    }

    @Override
    public String getCategory()
    {
        // Worked solution for the question in getColors, ending at element 2 there. Integrating
        // u^{1/2} + 2u^{-1/2} gives 2/3 u^{3/2} + 4u^{1/2}. Factoring out 2/3 u^{1/2} leaves u +
        // 6, which becomes y + 4 after u = y - 2. The literal split between 4u^ and {1/2} joins
        // into one exponent.
        return "<p> <b> Solve: $ \\quad \\displaystyle  {y \\over 2x} \\frac{dy}{dx} =  \\sqrt{y - 2}  $ : </b> </p> " +
                "<hr  color = 'blue' size = '1px'>   </hr> " +
                "<p > <font color = 'red' > Separate the differential coefficient $ \\enspace " +
                "\\dfrac{dy}{dx} $: </font> </p> " +
                "<p> $$   {y \\over 2x} \\enspace dy = \\sqrt{y - 2} \\enspace dx $$ </p>" +
                "<p> <font color = 'red'> Move the $ \\; x- \\; $ and $ \\; y- \\; $ terms to their " +
                "respective sides: </font> </p>  " +
                "<p> $$ {y \\over \\sqrt{y - 2} } \\enspace dy = 2x \\enspace dx $$ </p><p> " +
                "<font color = 'red'> We can now integrate on both sides : </font> </p> " +
                " <p> $$ \\int {y \\over \\sqrt{y - 2} } \\enspace dy = \\int 2x \\enspace dx $$ </p> " +
                "<p> $$ \\int {y \\over (y - 2)^{1/2} } \\enspace dy = x^2 $$ </p>" +
                "<p> <font color = 'red'> We now focus on the Left: </font> </p> " +
                "<p align = 'left' > $ \\newline  Let \\quad  u = y - 2 $ </p><p align = 'left' > " +
                "$ \\newline    y = u + 2 $ </p><p align = 'left' > $ \\newline  \\dfrac{dy}{du} " +
                "= 1 $ </p> <p> <font color = 'red'> We're integrating by Change of variable $ " +
                "\\; y \\; $ to $ \\; u $  : </font> </p> <p> $$  \\int {(u + 2) \\over u^{1/2} } " +
                "\\enspace \\frac{dy}{du} \\: du = x^2 $$ </p><p> $$  \\int \\left( {u \\over " +
                "u^{1/2}} + {2 \\over u^{1/2}} \\right) \\times 1 \\: du = x^2 $$ </p><p> $$  " +
                "\\int u^{1/2} + 2u^{-1/2} \\: du = x^2 $$ </p><p> $$  \\frac{2}{3} u^{3/2} + 4u^" +
                "{1/2} + c = x^2 $$ </p> <p> <font color = 'red'> We can factor out $ \\; u^{1/2} $: " +
                "</font> </p> <p> $$  \\frac{2}{3} u^{1/2} (u + 6) + c = x^2 $$ </p> " +
                "<p> <font color = 'red'> We substitute back $ \\; u = y - 2 $ : </font> </p> " +
                "<p> $$  \\frac{2}{3} (y - 2)^{1/2} (y -2 + 6) + c = x^2 $$ </p>" +
                "<p> $$  \\frac{2}{3} (y - 2)^{1/2} (y + 4) + c = x^2 . $$ </p>" +
                "<hr  color = 'blue' size = '1px'>   </hr> ";
    }

    @Override
    public String[] getRows()
    {
        // Question for the equation solved in getName; element 3 matches that solution, and
        // element 2 differs from it only by cos^-1 in place of sin^-1.
        return new String[] {
                "Solve: $ \\quad  \\displaystyle \\frac{dy}{dx} =  {1 \\over y\\sqrt{4 - x^2}} " +
                        "$ .",
                " $ y^2 = \\cos^{-1}{\\left( \\frac{x}{2} \\right)} + k $",
                " $ y^2 = 2\\cos^{-1}{\\left( \\frac{x}{2} \\right)} + k $",
                " $ y^2 = 2\\sin^{-1}{\\left( \\frac{x}{2} \\right)} + k $",
                " $ y^2 = \\sin^{-1}{\\left( \\frac{x}{2} \\right)} + k $"
        };
    }

    @Override
    public String getCaption()
    {
        // Worked solution for the question in getKeys, ending at element 1 there. Over the
        // denominator 2u^2, 1/(2u^2) - 1/u becomes (1 - 2u)/(2u^2). With u = x + 2 the numerator
        // is 1 - 2x - 4 = -(2x + 3).
        return "<p> <b> Solve: $ \\quad \\displaystyle (x + 2)^3 \\frac{dy}{dx} =  {x + 1 \\over " +
                "2y} $ : </b> </p> " +
                "<hr  color = 'blue' size = '1px'>   </hr> <p > <font color = 'red' > Separate " +
                "the differential coefficient $ \\enspace \\dfrac{dy}{dx} $: </font> </p> " +
                "<p> $$ (x + 2)^3 \\enspace dy = {x + 1 \\over 2y} \\enspace dx $$ </p> " +
                "<p > <font color = 'red'> Move $ \\; x- \\; $ and $ \\; y- $ terms to their " +
                "respective sides: </font> </p>  <p> $$ 2y \\enspace dy = {x + 1 \\over (x + 2)^3} " +
                "\\enspace dx $$ </p><p> <font color = 'red'> We can now integrate on both sides : " +
                "</font> </p> <p> $$  \\int 2y \\enspace dy = \\int {x + 1 \\over " +
                "(x + 2)^3} \\enspace dx $$ </p><p> $$  y^2 = \\int {x + 1 \\over " +
                "(x + 2)^3} \\enspace dx $$ </p> <p> <font color = 'red'> We now focus on the Right side: " +
                "</font> </p> <p align = 'right' > $ \\newline  Let \\quad x + 2 = u $ </p>" +
                "<p align = 'right' > $ \\newline    x = u - 2 $ </p>" +
                "<p align = 'right' > $ \\newline  \\dfrac{dx}{du} = 1 $ </p>" +
                "<p align = 'right' > $ \\newline  and \\quad x + 1 = (u-2)+1 = u-1 $ </p> " +
                "<p> <font color = 'red'> We're integrating by Change of variable $ \\; x \\; $ " +
                "to $ \\; u $  : </font> </p> <p> $$ y^2 = \\int {u - 1 \\over u^3} \\enspace " +
                "\\frac{dx}{du} \\enspace du $$ </p><p> $$ y^2 = \\int \\left( \\frac{1}{u^2} - " +
                "\\frac{1}{u^3} \\right) \\times 1 \\enspace du $$ </p><p> $$ y^2 = \\int u^{-2} - " +
                "u^{-3} \\enspace du  $$ </p><p> $$ y^2 = -u^{-1} + \\frac{1}{2}u^{-2} + c  " +
                "$$ </p><p> $$ y^2 = \\frac{1}{2u^2} - \\frac{1}{u}  + c  $$ </p>" +
                "<p> $$ y^2 = {1 - 2u \\over 2u^2 } + c  $$ </p> <p> <font color = 'red'>" +
                "We substitute back $ \\; u = x + 2 $: </font> </p> <p> $$ y^2 = " +
                "{1-2(x+2) \\over 2(x+2)^2} + c $$ </p><p> $$ y^2 = {-(2x+3) \\over 2(x+2)^2}" +
                " + c . $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }

    @Override
    public String[] getLabels()
    {
        // Element 0 is a heading and element 1 the instructions; the embedded \n starts the
        // pass-mark sentence on its own line, with a leading space kept after the break.
        return new String[] {
                "Advanced Differentials:", "Find a suitable substitute before integration. " +
                "\n The Pass Mark to Level 4 is 80%."
        };
    }

    @Override
    public String[] getAnswerList()
    {
        // Question for the equation solved in getFailMessage; element 3 matches that solution.
        // Elements 1 and 4 use 2/13, and elements 1 and 2 end in (x + 2).
        return new String[]{
                " Solve: $ \\quad \\dfrac{1}{x} \\dfrac{dy}{dx} =  \\sqrt{(x-1)} $.",
                " $ y = \\frac{2}{13}(x - 1)^{3/2} (x + 2) + c $",
                " $ y = \\frac{2}{15}(x - 1)^{3/2} (x + 2) + c $",
                " $ y = \\frac{2}{15}(x - 1)^{3/2} (3x + 2) + c $",
                " $ y = \\frac{2}{13}(x - 1)^{3/2} (3x - 2) + c $"
        };
    }

    @Override
    public String getTip()
    {
        // Worked solution for the question in getHints, ending at element 3 there. Halving ln y is
        // undone by doubling, ln y = 2(u + c), before exponentiating, which is where the 2 inside
        // e^{2(...)} comes from. The break between a trailing backslash and over across two
        // literals joins into \over.
        return "<p> <b> Solve: $ \\quad  \\sqrt{1-x^2}\\dfrac{dy}{dx} =  2y $ : </b> </p> " +
                "<hr  color = 'blue' size = '1px'>   </hr> " +
                "<p > <font color = 'red' > Separate the differential coefficient $ " +
                "\\enspace \\dfrac{dy}{dx} $: </font> </p> <p> $$  {\\sqrt{1 - x^2}} " +
                "dy \\enspace =  \\enspace 2y \\enspace dx $$ </p><p> <font color = 'red'> " +
                "Move the $ \\; x- \\; $ and $ \\; y- \\; $ terms to their respective sides: " +
                "</font> </p>  <p> $$  \\frac{1}{2y} \\enspace dy = {1 \\over \\sqrt{1 - x^2}} " +
                "\\enspace dx $$ </p><p> <font color = 'red'> We can now integrate on both " +
                "sides : </font> </p> <p> $$  \\int \\frac{1}{2y} \\enspace dy = \\int {1 \\" +
                "over \\sqrt{1 - x^2}} \\enspace dx $$ </p><p> $$  \\frac{1}{2} \\ln{y} = " +
                "\\int {1 \\over \\sqrt{1 - x^2}} \\enspace dx $$ </p><p> <font color = 'red'>" +
                " The right is susceptible to applying $\\; \\sin^{-1} $: </font> </p> " +
                "<p align = 'right' > $ \\newline  Let  \\quad x^2 = \\sin^2{u} $ </p>" +
                "<p align = 'right' > $ \\newline  then \\quad x = \\sin{u} $ </p>" +
                "<p align = 'right' > $ \\newline  \\dfrac{dx}{du} =  \\cos{u} $ </p> " +
                "<p> <font color = 'red'> The original expression becomes: </font> </p> " +
                "<p> $$  \\frac{1}{2} \\ln{y} = \\int {1 \\over \\sqrt{1 - x^2}} \\enspace " +
                "\\frac{dx}{du} \\enspace du $$ </p><p> $$ \\frac{1}{2} \\ln{y} = \\int {1 " +
                "\\over \\sqrt{1 - \\sin^2{u}}} \\times \\cos{u} \\enspace du $$ </p>" +
                " <p> <font color = 'red'> Note that; $ \\enspace 1 - \\sin^2{u}  = " +
                "\\cos^2{u} $ </font> </p> <p> $$ \\frac{1}{2} \\ln{y} = \\int {1 \\over " +
                "\\sqrt{ \\cos^2{u}}} \\times \\cos{u} \\enspace du $$ </p><p> $$ \\frac{1}" +
                "{2} \\ln{y} = \\int {1 \\over \\cos{u}} \\times \\cos{u} \\enspace du $$ " +
                "</p><p> $$ \\frac{1}{2} \\ln{y} = \\int 1 \\enspace du $$ </p><p> $$ " +
                "\\frac{1}{2} \\ln{y} = u + c $$ </p><p> $$ \\ln{y} = 2(u + c) $$ </p> " +
                "<p> <font color = 'red'> Applying $ \\; (e) \\;$ to both sides: " +
                "</font> </p> <p> $$ y = e^{2(u + c)} $$ </p> " +
                "<p> <font color = 'red'>Since $ \\; x = \\sin{u} \\; $; then $ " +
                "\\; u = \\sin^{-1}{x} $: </font> </p> " +
                "<p> $$ y = e^{2(\\sin^{-1}{x} + c)} . $$ </p>" +
                "<hr  color = 'blue' size = '1px'>   </hr> ";
    }

    @Override
    public String[] getColors()
    {
        // Question for the equation solved in getCategory; only element 2 carries both the power
        // 1/2 and the factor (y + 4) that the solution ends with.
        return new String[] {
                "Solve: $ \\quad \\displaystyle  {y \\over 2x} \\frac{dy}{dx} =  \\sqrt{y - " +
                        "2}  $.",
                " $ \\frac{1}{3} (y - 2)^{1/2} (y + 6) + c = x^2  $",
                " $ \\frac{2}{3} (y - 2)^{1/2} (y + 4) + c = x^2  $",
                " $ \\frac{2}{3} (y - 2)^{3/2} (y + 6) + c = x^2  $",
                " $ \\frac{1}{3} (y - 2)^{3/2} (y + 4) + c = x^2  $"
        };
    }

    @Override
    public String[] getImages()
    {
        // Question for the equation solved in getSummary; element 3 matches it. It writes x/3 with
        // \frac where the solution uses \tfrac, so the two render at different sizes but state the
        // same result.
        return new String[] {
                "Solve: $ \\quad (9 + x^2) \\dfrac{dy}{dx} =  \\dfrac{1}{e^{3y}} $.",
                " $ y =  \\tfrac{2}{3}\\ln{\\left[ \\tan^{-1}{3x} + c \\right] } $",
                " $ y =  \\tfrac{1}{3}\\ln{\\left[ \\tan^{-1}{3x} + c \\right] } $",
                " $ y =  \\tfrac{1}{3}\\ln{\\left[ \\tan^{-1}{\\frac{x}{3}} + c \\right] }  $",
                " $ y =  \\tfrac{2}{3}\\ln{\\left[ \\tan^{-1}{\\frac{x}{3}}  + c \\right] } $"
        };
    }

    @Override
    public String getSummary()
    {
        // Worked solution for the question in getImages. Substituting x = 3tan u turns 9 + x^2
        // into 9sec^2 u, and dx/du = 3sec^2 u, so the integrand collapses to 1/3. Multiplying both
        // sides by 3 then gives e^{3y} = u + c, before taking ln and dividing by 3. The literals
        // split as 3\\sec^ and 2{u} join into one exponent.
        return "<p> <b> Solve: $ \\quad (9 + x^2) \\dfrac{dy}{dx} =  \\dfrac{1}{e^{3y}} $ : </b> </p> " +
                "<hr  color = 'blue' size = '1px'>   </hr> " +
                "<p > <font color = 'red' > Separate the differential coefficient $ \\enspace " +
                "\\dfrac{dy}{dx} $: </font> </p> " +
                "<p> $$ (9 + x^2) \\enspace dy = \\dfrac{1}{e^{3y}} \\enspace dx $$ </p>" +
                "<p> <font color = 'red'> Move the $ \\; x- \\; $ and $ \\; y- \\; $ terms to their " +
                "respective sides: </font> </p>  " +
                "<p> $$ e^{3y} \\enspace dy = {1 \\over 9 + x^2} \\enspace dx $$ </p><p> " +
                "<font color = 'red'> We can now integrate on both sides : </font> </p> " +
                "<p> $$  \\int e^{3y} \\enspace dy = \\int {1 \\over 9 + x^2} \\enspace dx $$ </p>" +
                "<p> $$  \\frac{1}{3}e^{3y} = \\int {1 \\over 9 + x^2} \\enspace dx $$ </p> " +
                "<p> <font color = 'red'> We now focus on the Right side: </font> </p> " +
                "<p align = 'right' > $ \\newline  Changing \\quad 9 + x^2 $ </p>" +
                "<p align = 'right' > $ \\newline    to \\quad  9 + 9 \\tan^2{u} $ </p>" +
                "<p align = 'right' > $ \\newline  thus \\quad x^2 = 9\\tan^2{u} $ </p>" +
                "<p align = 'right' > $ \\newline  thus \\quad x = 3 \\tan{u} $ </p>" +
                "<p align = 'right' > $ \\newline  and \\quad \\dfrac{dx}{du} = 3\\sec^2{u} $ </p> " +
                "<p> <font color = 'red'> We're integrating by Change of variable $ \\; x \\; $ " +
                "to $ \\; u $  : </font> </p> <p> $$  \\frac{1}{3}e^{3y} = \\int {1 \\over " +
                "9 + 9\\tan^2{u}} \\enspace \\frac{dx}{du} \\enspace du $$ </p><p> $$  " +
                "\\frac{1}{3}e^{3y} = \\int {1 \\over 9(1 + \\tan^2{u})} \\times 3" +
                "\\sec^2{u} \\enspace du $$ </p> <p> <font color = 'red'> Apply the identity " +
                "$ \\; 1+  \\tan^2{u} =  \\sec^2{u} $ : </font> </p> " +
                "<p> $$  \\frac{1}{3}e^{3y} = \\int {1 \\over 9\\sec^2{u}} \\times 3\\sec^" +
                "2{u} \\enspace du $$ </p><p> $$ \\frac{1}{3}e^{3y} = \\frac{1}{3} \\int 1 " +
                "\\enspace du $$ </p><p> $$ e^{3y} =  u + c $$ </p> <p> <font color = 'red'>" +
                "From $ \\quad x = 3 \\tan{u} \\; $; it follows that $$ u = \\tan^{-1}{\\left( " +
                "\\tfrac{x}{3} \\right)} $$  </font> </p> <p> $$ e^{3y} =  \\tan^{-1}{\\tfrac{x}{3}}" +
                " + c $$ </p> <p> <font color = 'red'>To reverse $ \\; (e) $, we apply $\\; \\ln $ to both sides:  " +
                "</font> </p> <p> $$ \\ln{(e^{3y})} =  \\ln{\\left[ \\tan^{-1}{\\tfrac{x}{3}} + c \\right] } $$ </p><p> " +
                "$$ 3y =  \\ln{\\left[ \\tan^{-1}{\\tfrac{x}{3}} + c \\right]} $$ </p>" +
                "<p> $$ y =  \\tfrac{1}{3}\\ln{\\left[ \\tan^{-1}{\\tfrac{x}{3}} + c \\right]} . $$ </p>" +
                "<hr  color = 'blue' size = '1px'>   </hr> ";
    }

    @Override
    public String getLabel()
    {
        // Worked solution for the question in getOptions, ending at element 3 there. Factoring u^5
        // from 1/6 u^6 - 3/5 u^5 over 30 gives 1/30 u^5 (5u - 18). With u = x + 3 the bracket is
        // 5x + 15 - 18 = 5x - 3, and multiplying by -1 moves the minus from -1/y onto the right
        // side.
        return "<p> <b> Solve: $ \\quad \\dfrac{1}{x} \\dfrac{dy}{dx} =  y^2(x + 3)^4 $ : </b> </p> " +
                "<hr  color = 'blue' size = '1px'>   </hr> " +
                "<p > <font color = 'red' > Separate the differential coefficient $ \\enspace " +
                "\\dfrac{dy}{dx} $: </font> </p> " +
                "<p> $$ \\frac{1}{x}\\enspace dy = y^2 (x + 3)^4 \\enspace dx $$ </p> " +
                "<p > <font color = 'red'> Move $ \\; x- \\; $ and $ \\; y- $ terms to their " +
                "respective sides: </font> </p>  " +
                "<p> $$ \\frac{1}{y^2} \\enspace dy = x(x + 3)^4 \\enspace dx $$ </p>" +
                "<p> <font color = 'red'> We can now integrate on both sides : </font> </p> " +
                "<p> $$  \\int y^{-2} = \\int x(x + 3)^4 \\enspace dx $$ </p>" +
                "<p> $$  -y^{-1}  = \\int x(x + 3)^4 \\enspace dx $$ </p> " +
                "<p> <font color = 'red'> We now focus on the Right side: </font> </p>" +
                " <p align = 'right' > $ \\newline  Let \\quad x + 3 = u $ </p>" +
                "<p align = 'right' > $ \\newline    x = u - 3 $ </p>" +
                "<p align = 'right' > $ \\newline  \\dfrac{dx}{du} = 1 $ </p>" +
                " <p> <font color = 'red'> We're integrating by Change of variable $ \\; x \\; $" +
                " to $ \\; u $  : </font> </p> " +
                "<p> $$ - \\frac{1}{y} = \\int (u - 3)u^4 \\enspace \\frac{dx}{du} \\enspace du " +
                "$$ </p><p> $$- \\frac{1}{y} = \\int (u^5 - 3u^4) \\times 1 \\enspace du $$ " +
                "</p><p> $$ - \\frac{1}{y} = \\frac{1}{6}u^6 \\space - \\space \\frac{3}{5}u^5" +
                " \\space + \\space  c $$ </p> <p> <font color = 'red'>We can factor out the " +
                "lower index $ \\; u^5 $: </font> </p> <p> $$ - \\frac{1}{y} = \\frac{1}{30} " +
                "\\enspace u^5 \\enspace [5u - 18] + c $$ </p> <p> <font color = 'red'>We " +
                "substitute back $ \\; u = x + 3 $: </font> </p> <p> $$ - \\frac{1}{y} = " +
                "\\frac{1}{30} (x + 3)^5 [5(x + 3) - 18] + c $$ </p><p> $$ \\frac{1}{y} = " +
                "-\\frac{1}{30} (x + 3)^5 (5x - 3) + c . $$ </p><hr  color = 'blue' size = '1px'>   </hr> ";
    }

    @Override
    public String[] getNotes()
    {
        // Question for the equation solved in getExplanation; element 1 matches that solution, and
        // the others drop the outer factor 2, the 2 in 2/e^x, or both.
        return new String[] {
                "Solve: $ \\quad e^x\\dfrac{dy}{dx} + y^2 + 4 =  0 $.",
                " $ \\displaystyle  y = 2\\tan{ \\left( \\frac{2}{e^x} + k \\right) } $",
                " $ \\displaystyle  y = \\tan{ \\left( \\frac{2}{e^x} + k \\right) } $",
                " $ \\displaystyle  y = \\tan{ \\left( \\frac{1}{e^x} + k \\right) } $",
                " $ \\displaystyle  y = 2\\tan{ \\left( \\frac{1}{e^x} + k \\right) } $"
        };
    }

    @Override
    public String[] getKeys()
    {
        // Question for the equation solved in getCaption; element 1 matches it, and the rest
        // change the sign or replace 2x + 3 with x + 3.
        return new String[] {
                "Solve: $ \\quad \\displaystyle (x + 2)^3 \\frac{dy}{dx} =  {x + 1 \\over 2y} $.",
                " $ \\displaystyle y^2 = {-(2x+3) \\over 2(x+2)^2} + c $",
                " $ \\displaystyle y^2 = {-(x+3) \\over 2(x+2)^2} + c $",
                " $ \\displaystyle y^2 = {(x+3) \\over 2(x+2)^2} + c $",
                " $ \\displaystyle y^2 = {(2x+3) \\over 2(x+2)^2} + c $"
        };
    }

    @Override
    public String[] getTags()
    {
        // Question for the equation solved in getPrompt; element 1 matches it, and the others flip
        // the sign of the second term or use 1/12 for 1/16.
        return new String[] {
                "Solve: $ \\quad  x^2\\dfrac{dy}{dx} = \\dfrac{1}{(3 - 4y)^3}  $ .",
                " $ \\displaystyle \\frac{1}{x} - \\frac{1}{16} (3-4y)^4 =  c $",
                " $ \\displaystyle \\frac{1}{x} + \\frac{1}{16} (3-4y)^4 =  c $",
                " $ \\displaystyle \\frac{1}{x} - \\frac{1}{12} (3-4y)^4 =  c $",
                " $ \\displaystyle \\frac{1}{x} + \\frac{1}{12} (3-4y)^4 =  c $"
        };
    }

    @Override
    public String[] getSteps()
    {
        // Question for the equation solved in getSubtitle; only element 4 has both the leading
        // minus and the denominator 3(x + 3)^3 that the solution ends with.
        return new String[] {
                "Solve: $ \\quad \\displaystyle (x + 3)^4 \\frac{dy}{dx} - y(x - 2)^2 =  0 $ .",
                " $ \\displaystyle \\ln{y} = { 3x^2 + 3x + 7 \\over 3(x - 2)^3} + c $",
                " $ \\displaystyle \\ln{y} = { 3x^2 + 3x - 7 \\over 2(x - 2)^3} + c $",
                " $ \\displaystyle \\ln{y} = -{ 3x^2 + 3x - 7 \\over 2(x + 3)^3} + c $",
                " $ \\displaystyle \\ln{y} = -{ 3x^2 + 3x + 7 \\over 3(x + 3)^3} + c $"
        };
    }

    /**
     * Lowers the shared counter by one but never below zero: starting from 2, three calls leave it
     * at 1, then 0, then 0.
     */
    public static void decrementPending()
    {
        if (pendingCount > 0) {
            --pendingCount;
        }
    }

    /**
     * Maps 0 through 13 to the next integer, 1 through 14; every other input, negative or 14 and
     * above, yields 0. For example 13 gives 14, while 14 and -1 both give 0.
     */
    public static int offsetByOne(int value) {
        switch(value) {
            case 0 :
                return 1;

            case 1 :
                return 2;

            case 2 :
                return 3;

            case 3 :
                return 4;

            case 4 :
                return 5;

            case 5 :
                return 6;

            case 6 :
                return 7;

            case 7 :
                return 8;

            case 8 :
                return 9;

            case 9 :
                return 10;

            case 10 :
                return 11;

            case 11 :
                return 12;

            case 12 :
                return 13;

            case 13 :
                return 14;

            // Reached for any value outside 0 to 13; no case above returns 0, so a result of 0
            // only ever means the input was out of that range.
            default :
                return 0;
        }
    }

    /**
     * Ignores both uri and map and returns a new two-element array on every call, so a caller may
     * change it without affecting later calls. Element 0 is a fresh s4_2 and element 1 a fresh
     * o3_2.
     */
    @Override
    public u_2[] C(Uri uri, Map map) {
        // static reads; the values are not used
        int adsVersion = x_2.a;
        // If these fields are not compile-time constants, reading them forces x_2 and u50 to be
        // initialized before the array is built, so deleting the lines can move when their static
        // initializers run.
        int limit = u50.C;
        return new u_2[]{new s4_2(), new o3_2()};
    }

    @Override
    public Object parse(JsonTokenReader reader, float scale) throws ReaderException {
        // Reads one float token and multiplies it by scale, returning a boxed Float; a token of
        // 2.5 with a scale of 2 gives 5.0. A ReaderException from the read passes through
        // unchanged.
        return JsonValues.readFloat(reader) * scale;
    }

    @Override
    public ClientState a() {
        // Always returns null, so callers of a() receive no ClientState.
        return null;
    }

    @Override
    public Object b(JSONObject json) {
        // Builds a new ky from the given object on each call; json is passed along as is.
        return new ky(json);
    }

    /**
     * Requires target to be a yg0: any other type fails with ClassCastException, and null fails
     * with NullPointerException, before n() runs.
     */
    @Override
    public void c(Object target) {
        ((yg0) target).n();
    }

    @Override
    public Object e(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // With a null provider the JCA searches the installed providers in preference order for
        // the first one that supports algorithm; otherwise only the given provider is asked.
        // Either path throws NoSuchAlgorithmException when nothing matches. For example, "ECDH"
        // with a null provider returns the first installed ECDH implementation.
        return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
    }

    /**
     * Sends one synchronous Binder call to the bound service. The request and a callback that
     * wraps source are packed into a parcel and transacted with code 1.
     */
    @Override
    public void execute(ApiDefinition.RemoteClient client, CompletionSource source) {
        try {
            // Assumes client is a ServiceClient whose service interface is a
            // FactorizationTimerListener; any other type throws ClassCastException, which the
            // catch below rethrows unchanged.
            FactorizationTimerListener factorizationTimerListener =
                    (FactorizationTimerListener) ((ServiceClient) client).getServiceInterface();
            RequestData request = new RequestData(null, null);
            // source is handed over only inside this binder; nothing in this method completes it
            // directly.
            TaskResultBinder callback = new TaskResultBinder(source);
            Parcel parcel = Parcel.obtain();
            // The interface token must come first, because a receiving Binder stub checks it
            // against its own descriptor before reading anything else.
            parcel.writeInterfaceToken(factorizationTimerListener.descriptor);
            // static read; the value is not used
            int ignored = QuizRunnable.initToken;
            // The 1 is the non-null marker that AIDL-style parcels put ahead of a Parcelable. It
            // must stay directly before writeToParcel, with the callback binder written after
            // them, since the receiver reads fields in this exact order.
            parcel.writeInt(1);
            request.writeToParcel(parcel, 0);
            parcel.writeStrongBinder(callback);

            // A separate reply parcel is needed because transact writes the service's answer into
            // it.
            Parcel reply = Parcel.obtain();
            try {
                // Flags of 0 make the call two-way, so transact blocks until the service has
                // written its reply.
                factorizationTimerListener.binder.transact(1, parcel, reply, 0);
                // Rethrows any exception the service recorded in the reply header; no other data
                // is read from the reply.
                reply.readException();
            } finally {
                // Both parcels go back to the pool whether the transaction succeeds or throws, and
                // neither may be used after this.
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Any failure, including the checked RemoteException from transact, leaves unwrapped.
            // The throw keyword only tells the compiler that this path ends, since sneakyThrow
            // itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at run time.
        // So the original throwable is thrown with its own type and stack trace, and the compiler
        // asks for no throws clause.
        throw (T) thrown;
    }

}
