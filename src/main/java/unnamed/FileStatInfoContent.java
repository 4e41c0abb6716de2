package unnamed;

import androidx.compose.runtime.MutableState;

import com.sukisu.ultra.dev.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Form body that edits a path and twelve stat fields. Each value lives in its own MutableState, and
 * the stat fields are laid out two per row in six rows. readOnly disables every field.
 */
public final class FileStatInfoContent implements Function3 {
    public final MutableState<String> nameState;
    public final MutableState<String> inoState;
    public final MutableState<String> devState;
    public final MutableState<String> nlinkState;
    public final MutableState<String> sizeState;
    public final MutableState<String> atimeState;
    public final MutableState<String> atimeNsecState;
    public final MutableState<String> mtimeState;
    public final MutableState<String> mtimeNsecState;
    public final MutableState<String> ctimeState;
    public final MutableState<String> ctimeNsecState;
    public final MutableState<String> blocksState;
    public final MutableState<String> blksizeState;
    public final boolean readOnly;

    public FileStatInfoContent(
        boolean readOnly,
        MutableState<String> nameState,
        MutableState<String> inoState,
        MutableState<String> devState,
        MutableState<String> nlinkState,
        MutableState<String> sizeState,
        MutableState<String> atimeState,
        MutableState<String> atimeNsecState,
        MutableState<String> mtimeState,
        MutableState<String> mtimeNsecState,
        MutableState<String> ctimeState,
        MutableState<String> ctimeNsecState,
        MutableState<String> blocksState,
        MutableState<String> blksizeState) {
        this.readOnly = readOnly;
        this.nameState = nameState;
        this.inoState = inoState;
        this.devState = devState;
        this.nlinkState = nlinkState;
        this.sizeState = sizeState;
        this.atimeState = atimeState;
        this.atimeNsecState = atimeNsecState;
        this.mtimeState = mtimeState;
        this.mtimeNsecState = mtimeNsecState;
        this.ctimeState = ctimeState;
        this.ctimeNsecState = ctimeNsecState;
        this.blocksState = blocksState;
        this.blksizeState = blksizeState;
    }

    /**
     * p1 is not read. p2 is the composer, and changed carries the change bits.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object changed) {
        w11 $composer = (w11) p2;
        int $changed = (Integer) changed;
        // The body runs only when $composer.R agrees, given bit 1 and whether bits 0x11 equal
        // exactly 16. Otherwise U() skips the group, so no state is read and nothing below is
        // emitted.
        if ($composer.R($changed & 1, ($changed & 0x11) != 16)) {
            String nameValue = (String) nameState.getValue();
            String nameLabel = yk1.S(R.string.file_or_directory_path_label, $composer);
            yz1 baseModifier = yz1.g;
            b02 nameModifier = te3.c(baseModifier, 1.0F);
            // Computed once, so the path field and all twelve stat fields switch together when
            // readOnly differs.
            boolean enabled = !readOnly;
            // M() reads the remembered slot at this position, and emptySlot marks it unset. The
            // callback is built and stored with j0 on the first pass and reused afterwards. Every
            // field repeats this, so the M()/j0 pairs must keep the same order across passes, or a
            // field would pick up another field's callback.
            Object nameOnValueChange = $composer.M();
            kb4 emptySlot = y70.a;
            if (nameOnValueChange == emptySlot) {
                // Each callback captures only its own state object.
                nameOnValueChange = new TextChangeHandler(nameState);
                $composer.j0(nameOnValueChange);
            }
            // The path field spans the full width and takes its label from a string resource,
            // unlike the stat fields below.
            om1.p(nameValue, (Function1) nameOnValueChange, nameModifier, 0L, 0L, 0.0F, nameLabel, 0L, 0L, true, enabled, null, null, null, null, null, false, 0, 0,
                null, null, null, $composer, 805306800, 0, 16775608);
            // Two stat fields per row.
            b02 row1Modifier = te3.c(baseModifier, 1.0F);
            vj rowArrangement = hk1.X();
            br rowAlignment = b5.q;
            // Row 1 is emitted step by step. d0 opens a node, then k(row1Factory) creates it while
            // S is set, or m0 reuses the existing one. The p84.l calls set measure policy,
            // density, key hash and modifier before any child is emitted.
            s13 row1Policy = r13.a(rowArrangement, rowAlignment, $composer, 6);
            int row1KeyHash = Long.hashCode($composer.T);
            tl2 row1Density = $composer.l();
            b02 row1Modifiers = jk.K($composer, row1Modifier);
            o80 row1Factory = r70.b;
            $composer.d0();
            if ($composer.S) {
                $composer.k(row1Factory);
            } else {
                $composer.m0();
            }
            cd row1Policy0 = r70.f;
            p84.l(row1Policy0, $composer, row1Policy);
            cd row1Density1 = r70.e;
            p84.l(row1Density1, $composer, row1Density);
            Integer row1KeyHashValue = row1KeyHash;
            cd row1Layout1 = r70.g;
            p84.l(row1Layout1, $composer, row1KeyHashValue);
            c7 row1Content = r70.h;
            p84.k(row1Content, $composer);
            cd row1Modifiers1 = r70.d;
            p84.l(row1Modifiers1, $composer, row1Modifiers);
            String varInoValue = (String) inoState.getValue();
            u13 rowScope = u13.a;
            b02 varInoModifier = rowScope.a(baseModifier, true);
            Object varInoOnValueChange = $composer.M();
            if (varInoOnValueChange == emptySlot) {
                varInoOnValueChange = new TextChangeHandler(inoState);
                $composer.j0(varInoOnValueChange);
            }
            // Stat labels are literal field names, not string resources.
            om1.p(varInoValue, (Function1) varInoOnValueChange, varInoModifier, 0L, 0L, 0.0F, "ino", 0L, 0L, true, enabled, null, null, null, null, null, false, 0, 0,
                null, null, null, $composer, 806879280, 0, 16775608);
            String varDevValue = (String) devState.getValue();
            b02 varDevModifier = rowScope.a(baseModifier, true);
            Object varDevOnValueChange = $composer.M();
            if (varDevOnValueChange == emptySlot) {
                varDevOnValueChange = new TextChangeHandler(devState);
                $composer.j0(varDevOnValueChange);
            }
            om1.p(varDevValue, (Function1) varDevOnValueChange, varDevModifier, 0L, 0L, 0.0F, "dev", 0L, 0L, true, enabled, null, null, null, null, null, false, 0, 0,
                null, null, null, $composer, 806879280, 0, 16775608);
            // q(true) closes the row opened by d0. Fields emitted between the two belong to that
            // row, so moving a field past this call takes it out of the row.
            $composer.q(true);
            b02 row2Modifier = te3.c(baseModifier, 1.0F);
            // Rows 2 to 6 repeat row 1's steps with the same factory and setters. qt0.u receives
            // the key hash, setter and c7 that row 1 passes through its separate key-hash and
            // p84.k calls.
            s13 row2Policy = r13.a(hk1.X(), rowAlignment, $composer, 6);
            int row2KeyHash = Long.hashCode($composer.T);
            tl2 row2Density = $composer.l();
            b02 row2Modifiers = jk.K($composer, row2Modifier);
            $composer.d0();
            if ($composer.S) {
                $composer.k(row1Factory);
            } else {
                $composer.m0();
            }
            p84.l(row1Policy0, $composer, row2Policy);
            p84.l(row1Density1, $composer, row2Density);
            qt0.u(row2KeyHash, $composer, row1Layout1, $composer, row1Content);
            p84.l(row1Modifiers1, $composer, row2Modifiers);
            String varNlinkValue = (String) nlinkState.getValue();
            b02 varNlinkModifier = rowScope.a(baseModifier, true);
            Object varNlinkOnValueChange = $composer.M();
            if (varNlinkOnValueChange == emptySlot) {
                varNlinkOnValueChange = new TextChangeHandler(nlinkState);
                $composer.j0(varNlinkOnValueChange);
            }
            om1.p(varNlinkValue, (Function1) varNlinkOnValueChange, varNlinkModifier, 0L, 0L, 0.0F, "nlink", 0L, 0L, true, enabled, null, null, null, null, null, false, 0, 0,
                null, null, null, $composer, 806879280, 0, 16775608);
            String varSizeValue = (String) sizeState.getValue();
            b02 varSizeModifier = rowScope.a(baseModifier, true);
            Object varSizeOnValueChange = $composer.M();
            if (varSizeOnValueChange == emptySlot) {
                varSizeOnValueChange = new TextChangeHandler(sizeState);
                $composer.j0(varSizeOnValueChange);
            }
            om1.p(varSizeValue, (Function1) varSizeOnValueChange, varSizeModifier, 0L, 0L, 0.0F, "size", 0L, 0L, true, enabled, null, null, null, null, null, false, 0, 0,
                null, null, null, $composer, 806879280, 0, 16775608);
            $composer.q(true);
            b02 row3Modifier = te3.c(baseModifier, 1.0F);
            s13 row3Policy = r13.a(hk1.X(), rowAlignment, $composer, 6);
            int row3KeyHash = Long.hashCode($composer.T);
            tl2 row3Density = $composer.l();
            b02 row3Modifiers = jk.K($composer, row3Modifier);
            $composer.d0();
            if ($composer.S) {
                $composer.k(row1Factory);
            } else {
                $composer.m0();
            }
            p84.l(row1Policy0, $composer, row3Policy);
            p84.l(row1Density1, $composer, row3Density);
            qt0.u(row3KeyHash, $composer, row1Layout1, $composer, row1Content);
            p84.l(row1Modifiers1, $composer, row3Modifiers);
            String varAtimeValue = (String) atimeState.getValue();
            b02 varAtimeModifier = rowScope.a(baseModifier, true);
            Object varAtimeOnValueChange = $composer.M();
            if (varAtimeOnValueChange == emptySlot) {
                varAtimeOnValueChange = new TextChangeHandler(atimeState);
                $composer.j0(varAtimeOnValueChange);
            }
            om1.p(varAtimeValue, (Function1) varAtimeOnValueChange, varAtimeModifier, 0L, 0L, 0.0F, "atime", 0L, 0L, true, enabled, null, null, null, null, null, false, 0, 0,
                null, null, null, $composer, 806879280, 0, 16775608);
            String varAtimeNsecValue = (String) atimeNsecState.getValue();
            b02 varAtimeNsecModifier = rowScope.a(baseModifier, true);
            Object varAtimeNsecOnValueChange = $composer.M();
            if (varAtimeNsecOnValueChange == emptySlot) {
                varAtimeNsecOnValueChange = new TextChangeHandler(atimeNsecState);
                $composer.j0(varAtimeNsecOnValueChange);
            }
            om1.p(varAtimeNsecValue, (Function1) varAtimeNsecOnValueChange, varAtimeNsecModifier, 0L, 0L, 0.0F, "atime_nsec", 0L, 0L, true, enabled, null, null, null, null, null, false, 0, 0,
                null, null, null, $composer, 806879280, 0, 16775608);
            $composer.q(true);
            b02 row4Modifier = te3.c(baseModifier, 1.0F);
            s13 row4Policy = r13.a(hk1.X(), rowAlignment, $composer, 6);
            int row4KeyHash = Long.hashCode($composer.T);
            tl2 row4Density = $composer.l();
            b02 row4Modifiers = jk.K($composer, row4Modifier);
            $composer.d0();
            if ($composer.S) {
                $composer.k(row1Factory);
            } else {
                $composer.m0();
            }
            p84.l(row1Policy0, $composer, row4Policy);
            p84.l(row1Density1, $composer, row4Density);
            qt0.u(row4KeyHash, $composer, row1Layout1, $composer, row1Content);
            p84.l(row1Modifiers1, $composer, row4Modifiers);
            String varMtimeValue = (String) mtimeState.getValue();
            b02 varMtimeModifier = rowScope.a(baseModifier, true);
            Object varMtimeOnValueChange = $composer.M();
            if (varMtimeOnValueChange == emptySlot) {
                varMtimeOnValueChange = new TextChangeHandler(mtimeState);
                $composer.j0(varMtimeOnValueChange);
            }
            om1.p(varMtimeValue, (Function1) varMtimeOnValueChange, varMtimeModifier, 0L, 0L, 0.0F, "mtime", 0L, 0L, true, enabled, null, null, null, null, null, false, 0, 0,
                null, null, null, $composer, 806879280, 0, 16775608);
            String varMtimeNsecValue = (String) mtimeNsecState.getValue();
            b02 varMtimeNsecModifier = rowScope.a(baseModifier, true);
            Object varMtimeNsecOnValueChange = $composer.M();
            if (varMtimeNsecOnValueChange == emptySlot) {
                varMtimeNsecOnValueChange = new TextChangeHandler(mtimeNsecState);
                $composer.j0(varMtimeNsecOnValueChange);
            }
            om1.p(varMtimeNsecValue, (Function1) varMtimeNsecOnValueChange, varMtimeNsecModifier, 0L, 0L, 0.0F, "mtime_nsec", 0L, 0L, true, enabled, null, null, null, null, null, false, 0, 0,
                null, null, null, $composer, 806879280, 0, 16775608);
            $composer.q(true);
            b02 row5Modifier = te3.c(baseModifier, 1.0F);
            s13 row5Policy = r13.a(hk1.X(), rowAlignment, $composer, 6);
            int row5KeyHash = Long.hashCode($composer.T);
            tl2 row5Density = $composer.l();
            b02 row5Modifiers = jk.K($composer, row5Modifier);
            $composer.d0();
            if ($composer.S) {
                $composer.k(row1Factory);
            } else {
                $composer.m0();
            }
            p84.l(row1Policy0, $composer, row5Policy);
            p84.l(row1Density1, $composer, row5Density);
            qt0.u(row5KeyHash, $composer, row1Layout1, $composer, row1Content);
            p84.l(row1Modifiers1, $composer, row5Modifiers);
            String varCtimeValue = (String) ctimeState.getValue();
            b02 varCtimeModifier = rowScope.a(baseModifier, true);
            Object varCtimeOnValueChange = $composer.M();
            if (varCtimeOnValueChange == emptySlot) {
                varCtimeOnValueChange = new TextChangeHandler(ctimeState);
                $composer.j0(varCtimeOnValueChange);
            }
            om1.p(varCtimeValue, (Function1) varCtimeOnValueChange, varCtimeModifier, 0L, 0L, 0.0F, "ctime", 0L, 0L, true, enabled, null, null, null, null, null, false, 0, 0,
                null, null, null, $composer, 806879280, 0, 16775608);
            String varCtimeNsecCapture = (String) ctimeNsecState.getValue();
            b02 varCtimeNsecModifier = rowScope.a(baseModifier, true);
            Object varCtimeNsecOnValueChange = $composer.M();
            if (varCtimeNsecOnValueChange == emptySlot) {
                varCtimeNsecOnValueChange = new TextChangeHandler(ctimeNsecState);
                $composer.j0(varCtimeNsecOnValueChange);
            }
            om1.p(varCtimeNsecCapture, (Function1) varCtimeNsecOnValueChange, varCtimeNsecModifier, 0L, 0L, 0.0F, "ctime_nsec", 0L, 0L, true, enabled, null, null, null, null, null, false, 0, 0,
                null, null, null, $composer, 806879280, 0, 16775608);
            $composer.q(true);
            b02 row6Modifier = te3.c(baseModifier, 1.0F);
            s13 row6Policy = r13.a(hk1.X(), rowAlignment, $composer, 6);
            int row6KeyHash = Long.hashCode($composer.T);
            tl2 row6Density = $composer.l();
            b02 row6Modifiers = jk.K($composer, row6Modifier);
            $composer.d0();
            if ($composer.S) {
                $composer.k(row1Factory);
            } else {
                $composer.m0();
            }
            p84.l(row1Policy0, $composer, row6Policy);
            p84.l(row1Density1, $composer, row6Density);
            qt0.u(row6KeyHash, $composer, row1Layout1, $composer, row1Content);
            p84.l(row1Modifiers1, $composer, row6Modifiers);
            String varBlocksValue = (String) blocksState.getValue();
            b02 varBlocksModifier = rowScope.a(baseModifier, true);
            Object varBlocksOnValueChange = $composer.M();
            if (varBlocksOnValueChange == emptySlot) {
                varBlocksOnValueChange = new TextChangeHandler(blocksState);
                $composer.j0(varBlocksOnValueChange);
            }
            om1.p(varBlocksValue, (Function1) varBlocksOnValueChange, varBlocksModifier, 0L, 0L, 0.0F, "blocks", 0L, 0L, true, enabled, null, null, null, null, null, false, 0, 0,
                null, null, null, $composer, 806879280, 0, 16775608);
            String varBlksizeValue = (String) blksizeState.getValue();
            b02 varBlksizeModifier = rowScope.a(baseModifier, true);
            Object varBlksizeOnValueChange = $composer.M();
            if (varBlksizeOnValueChange == emptySlot) {
                varBlksizeOnValueChange = new TextChangeHandler(blksizeState);
                $composer.j0(varBlksizeOnValueChange);
            }
            om1.p(varBlksizeValue, (Function1) varBlksizeOnValueChange, varBlksizeModifier, 0L, 0L, 0.0F, "blksize", 0L, 0L, true, enabled, null, null, null, null, null, false, 0, 0,
                null, null, null, $composer, 806879280, 0, 16775608);
            $composer.q(true);
            // The hint under the grid is plain text rather than a field, so readOnly does not
            // affect it.
            String hintText = yk1.S(R.string.hint_use_default_value, $composer);
            h54 hintStyle = ((j54) $composer.j(k54.a)).b();
            ml1.j(hintText, null, ((c40) $composer.j(d40.a)).o(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, $composer, 0, 0, 131066);
        } else {
            // On a skipped pass no state is read and no node is emitted.
            $composer.U();
        }
        return Unit.INSTANCE;
    }

}
