/*
 * Evaluates a fixed straight-line boolean network over the word fields of a shared CipherState and
 * writes the results back into those same fields. Each step applies only AND, OR, XOR, AND-NOT or
 * NOT to whole words, so every bit position is an independent lane, and one call runs the same
 * network over all lanes at once. The constructor binds the state object, and transform then runs
 * about a thousand assignments in one fixed order and returns nothing. Fields serve both as
 * inputs, read before their first write, and as scratch registers reused many times, so reordering
 * any step changes what later steps read.
 */
package unnamed;

/**
 * One bitsliced boolean network step that updates the words of the shared
 * {@link CipherState} in place; the two byte-array arguments are not read.
 */
final class BitsliceRound2 implements BlockTransform
{
    /**
     * Holds the object whose fields this step reads and rewrites. Only the constructor assigns it,
     * so every call to transform works on the same CipherState, and the changes are visible to any
     * other code holding that object.
     */
    private CipherState state;

    /**
     * Keeps the given reference rather than copying the state. No null check is made, so a null
     * argument shows up only when transform first dereferences the field and throws
     * NullPointerException.
     */
    BitsliceRound2(CipherState state) { this.state = state; }

    /**
     * Runs the whole network once against the current field values. A second call reads the fields
     * the first call wrote, not the values the first call started from.
     */
    @Override
    public final void transform(byte[] plaintext, byte[] ciphertext)
        {
			// Builds slice1 over four steps as ((slice26 & slice66) ^ slice139 | slice42) &
			// ~slice124, and its incoming value is discarded. Per lane: slice26=1, slice66=1 and
			// slice139=0 give 1, OR slice42 keeps 1, and slice124=0 lets it through, so slice1=1.
			// With slice124=1 the same lane ends as 0. slice139 and slice124 are read here while
			// they still hold their incoming values.
			state.slice1 = state.slice26 & state.slice66 ;
            state.slice1 = state.slice139 ^ state.slice1 ;
            state.slice1 = state.slice1 | state.slice42 ;
            state.slice1 = state.slice1 & ~state.slice124 ;
            // slice177 only carries (slice26 & ~slice4) ^ slice50, which is folded into slice144
            // and then into slice1. After this group, slice1 equals its previous value XOR that
            // carrier XOR the incoming slice144.
            state.slice177 = state.slice26 & ~state.slice4 ;
            state.slice177 = state.slice50 ^ state.slice177 ;
            state.slice144 = state.slice177 ^ state.slice144 ;
            state.slice1 = state.slice144 ^ state.slice1 ;
            // The incoming slice181 is read here as the mask for slice26 before it is overwritten.
            // The result, XORed with slice184, flows into slice138 and then into slice174, so
            // slice174 gains a term driven by slice26.
            state.slice181 = state.slice26 & ~state.slice181 ;
            state.slice181 = state.slice184 ^ state.slice181 ;
            state.slice138 = state.slice181 ^ state.slice138 ;
            state.slice174 = state.slice138 ^ state.slice174 ;
            // slice138 is free again once its value has been folded into slice174, so it is reused
            // for slice26 & ~slice4. That term has to be recomputed because slice177, which held
            // it earlier, was already XORed with slice50.
            state.slice138 = state.slice26 & ~state.slice4 ;
            state.slice138 = state.slice66 ^ state.slice138 ;
            state.slice100 = state.slice138 ^ state.slice100 ;
            state.slice148 = state.slice100 ^ state.slice148 ;
            // Same pattern with a slice50 mask: slice64 gains slice44 ^ (slice26 & ~slice50). In a
            // lane where slice26=1 and slice50=0 the term is 1, so slice64 flips there exactly
            // when the incoming slice44 is 0.
            state.slice100 = state.slice26 & ~state.slice50 ;
            state.slice44 = state.slice100 ^ state.slice44 ;
            state.slice64 = state.slice44 ^ state.slice64 ;
            // slice139 becomes (slice26 & slice139) ^ slice180 and is folded into slice168 before
            // being masked by slice42 and XORed with slice71. If the slice168 step came after the
            // mask, slice168 would receive the masked value instead.
            state.slice139 = state.slice26 & state.slice139 ;
            state.slice139 = state.slice180 ^ state.slice139 ;
            state.slice168 = state.slice139 ^ state.slice168 ;
            state.slice139 = state.slice42 & state.slice139 ;
            state.slice139 = state.slice71 ^ state.slice139 ;
            // Reads the incoming slice186 and rebuilds it as slice168 ^ (slice124 | (slice127 ^
            // (slice42 & ~(slice186 ^ slice26)))), using the slice168 just updated. Where slice124
            // is 1 the OR is forced to 1, so those lanes become the complement of slice168.
            state.slice186 = state.slice186 ^ state.slice26 ;
            state.slice186 = state.slice42 & ~state.slice186 ;
            state.slice186 = state.slice127 ^ state.slice186 ;
            state.slice186 = state.slice124 | state.slice186 ;
            state.slice186 = state.slice168 ^ state.slice186 ;
            // A chain of XORs folds five incoming words into slice5, which ends as slice122 ^
            // slice128 ^ slice101 ^ slice82 ^ slice5, while slice128, slice101 and slice82 keep
            // the partial sums. For example, incoming lane bits 1, 1, 0, 0, 1 in that order give
            // slice5=1.
            state.slice128 = state.slice122 ^ state.slice128 ;
            state.slice101 = state.slice128 ^ state.slice101 ;
            state.slice82 = state.slice101 ^ state.slice82 ;
            state.slice5 = state.slice82 ^ state.slice5 ;
            // From here, slice82, slice101, slice128, slice122, slice168, slice127, slice71 and
            // slice180 are rebuilt from the new slice5 together with slice21, slice37 and slice29.
            // slice128 becomes (slice21 | slice5) & ~slice21, which reduces to slice5 & ~slice21.
            state.slice82 = state.slice21 | state.slice5 ;
            state.slice101 = state.slice37 | state.slice82 ;
            state.slice128 = state.slice82 & ~state.slice21 ;
            // slice82 is narrowed only after slice101 and slice128 have read the plain slice21 |
            // slice5 value. The result is ((slice21 | slice5) & ~slice37) ^ slice5, so for
            // slice5=1, slice21=0 and slice37=0 the lane gives 1 ^ 1 = 0.
            state.slice82 = state.slice82 & ~state.slice37 ;
            state.slice82 = state.slice5 ^ state.slice82 ;
            state.slice122 = state.slice5 & state.slice21 ;
            state.slice168 = state.slice37 | state.slice122 ;
            state.slice168 = state.slice128 ^ state.slice168 ;
            state.slice165 = state.slice168 ^ state.slice165 ;
            // (slice37 | x) ^ x with x = slice5 & slice21 reduces to slice37 & ~x. For slice37=1
            // and slice5=slice21=1 the lane is therefore 0.
            state.slice128 = state.slice37 | state.slice122 ;
            state.slice128 = state.slice122 ^ state.slice128 ;
            state.slice127 = state.slice122 & ~state.slice37 ;
            state.slice71 = state.slice37 | state.slice122 ;
            state.slice71 = state.slice29 & state.slice71 ;
            // (x & ~slice37) ^ x equals x & slice37, so slice180 ends as slice29 & ~(slice5 &
            // slice21 & slice37).
            state.slice180 = state.slice122 & ~state.slice37 ;
            state.slice180 = state.slice122 ^ state.slice180 ;
            state.slice180 = state.slice29 & ~state.slice180 ;
            // slice122's previous value, slice5 & slice21, has already been consumed, so the field
            // is reused for slice154 & ~slice5. That value seeds the next block, which combines
            // slice33, slice121 and slice51.
            state.slice122 = state.slice154 & ~state.slice5 ;
            state.slice49 = state.slice122 ^ state.slice49 ;
            state.slice49 = state.slice121 | state.slice49 ;
            // (slice33 & ~x) ^ x equals slice33 | x, so slice44 becomes (slice33 | x) & ~slice121
            // with x = slice154 & ~slice5.
            state.slice44 = state.slice33 & ~state.slice122 ;
            state.slice44 = state.slice122 ^ state.slice44 ;
            state.slice44 = state.slice44 & ~state.slice121 ;
            state.slice100 = state.slice33 & ~state.slice122 ;
            state.slice100 = state.slice5 ^ state.slice100 ;
            state.slice49 = state.slice100 ^ state.slice49 ;
            // slice100 was consumed into slice49 one step earlier, so slice33 & ~slice122 is
            // recomputed into it rather than reused.
            state.slice100 = state.slice33 & ~state.slice122 ;
            // Since slice122 is slice154 & ~slice5, slice5 | slice122 equals slice5 | slice154.
            // slice138 is read for slice66, slice28 and slice181 before it is masked by slice33
            // and XORed with slice122.
            state.slice138 = state.slice5 | state.slice122 ;
            state.slice66 = state.slice138 & ~state.slice121 ;
            state.slice28 = state.slice138 ^ state.slice28 ;
            state.slice181 = state.slice138 ^ state.slice33 ;
            state.slice138 = state.slice33 & state.slice138 ;
            state.slice138 = state.slice122 ^ state.slice138 ;
            state.slice184 = state.slice138 & ~state.slice121 ;
            // slice177 is built as slice51 | ((slice138 ^ slice33) ^ (slice121 | (slice33 &
            // ~slice5))), where the first XOR term is the value slice181 holds at this point.
            state.slice144 = state.slice33 & ~state.slice5 ;
            state.slice177 = state.slice121 | state.slice144 ;
            state.slice177 = state.slice181 ^ state.slice177 ;
            state.slice177 = state.slice51 | state.slice177 ;
            // slice181 is free after its use above and now holds slice5 ^ slice21. That value
            // drives slice52, slice166, slice101 and slice128 below, together with slice29,
            // slice37 and slice84.
            state.slice181 = state.slice5 ^ state.slice21 ;
            state.slice52 = state.slice181 & ~state.slice37 ;
            state.slice52 = state.slice5 ^ state.slice52 ;
            state.slice166 = state.slice29 & ~state.slice181 ;
            state.slice166 = state.slice82 ^ state.slice166 ;
            state.slice166 = state.slice84 & ~state.slice166 ;
            state.slice101 = state.slice181 ^ state.slice101 ;
            state.slice101 = state.slice29 & ~state.slice101 ;
            state.slice101 = state.slice52 ^ state.slice101 ;
            // slice52 is rebuilt from slice181 & ~slice37 because its previous value was consumed
            // into slice101; this time it is XORed with slice21 instead of slice5.
            state.slice52 = state.slice181 & ~state.slice37 ;
            state.slice52 = state.slice21 ^ state.slice52 ;
            state.slice82 = state.slice29 & ~state.slice52 ;
            state.slice82 = state.slice5 ^ state.slice82 ;
            state.slice82 = state.slice84 & state.slice82 ;
            state.slice82 = state.slice165 ^ state.slice82 ;
            state.slice52 = state.slice29 & ~state.slice52 ;
            state.slice52 = state.slice128 ^ state.slice52 ;
            state.slice52 = state.slice84 & ~state.slice52 ;
            state.slice128 = state.slice29 & ~state.slice181 ;
            state.slice128 = state.slice168 ^ state.slice128 ;
            state.slice128 = state.slice84 & state.slice128 ;
            state.slice128 = state.slice101 ^ state.slice128 ;
            // Order matters here: slice101 takes slice121 | slice128 first, and only then is
            // slice128 cut down to slice128 & slice121. The two fields end up holding the OR and
            // the AND of the same pair.
            state.slice101 = state.slice121 | state.slice128 ;
            state.slice128 = state.slice128 & state.slice121 ;
            // These steps fold a run of partial terms into slice164 and slice108. slice180 is then
            // replaced by slice93 ^ slice108, using the freshly updated slice108.
            state.slice127 = state.slice181 ^ state.slice127 ;
            state.slice180 = state.slice127 ^ state.slice180 ;
            state.slice166 = state.slice180 ^ state.slice166 ;
            state.slice180 = state.slice121 | state.slice166 ;
            state.slice180 = state.slice82 ^ state.slice180 ;
            state.slice108 = state.slice180 ^ state.slice108 ;
            state.slice180 = state.slice93 ^ state.slice108 ;
            state.slice166 = state.slice121 & state.slice166 ;
            state.slice166 = state.slice82 ^ state.slice166 ;
            state.slice164 = state.slice166 ^ state.slice164 ;
            // slice164 now gates several words. slice41 gains slice131 ^ (slice164 & slice119)
            // using incoming values, and then slice119 and slice131 are reused for slice164 ^
            // slice38 and slice38 & slice164.
            state.slice119 = state.slice164 & state.slice119 ;
            state.slice119 = state.slice131 ^ state.slice119 ;
            state.slice41 = state.slice119 ^ state.slice41 ;
            state.slice119 = state.slice164 ^ state.slice38 ;
            state.slice131 = state.slice38 & state.slice164 ;
            // The incoming slice6 and slice58 act as masks here before they are overwritten, and
            // each result feeds an accumulator, slice84 or slice31. Afterwards slice6 and slice173
            // both hold slice38 & ~slice164, and slice58 holds slice38 & slice164.
            state.slice6 = state.slice164 & ~state.slice6 ;
            state.slice6 = state.slice173 ^ state.slice6 ;
            state.slice84 = state.slice6 ^ state.slice84 ;
            state.slice6 = state.slice38 & ~state.slice164 ;
            state.slice173 = state.slice38 & ~state.slice164 ;
            state.slice58 = state.slice164 & ~state.slice58 ;
            state.slice58 = state.slice172 ^ state.slice58 ;
            state.slice31 = state.slice58 ^ state.slice31 ;
            state.slice58 = state.slice38 & state.slice164 ;
            // slice83 becomes ((slice83 & ~slice164) ^ slice172) ^ slice154, reading the incoming
            // slice172 and slice154 before later steps overwrite them.
            state.slice83 = state.slice83 & ~state.slice164 ;
            state.slice83 = state.slice172 ^ state.slice83 ;
            state.slice83 = state.slice83 ^ state.slice154 ;
            // Through this chain, slice34 gains slice127 ^ slice71 ^ slice52 ^ slice101, and each
            // intermediate sum stays in the field it passed through.
            state.slice71 = state.slice127 ^ state.slice71 ;
            state.slice52 = state.slice71 ^ state.slice52 ;
            state.slice101 = state.slice52 ^ state.slice101 ;
            state.slice34 = state.slice101 ^ state.slice34 ;
            // The new slice34 selects into three accumulators: slice161 gains slice68 ^ (slice34 &
            // slice148), slice7 gains slice186 ^ (slice34 & slice174), and slice47 gains slice74 ^
            // (slice34 & ~slice64). In a lane where slice34 is 0, only the slice68, slice186 and
            // slice74 terms are added.
            state.slice148 = state.slice34 & state.slice148 ;
            state.slice148 = state.slice68 ^ state.slice148 ;
            state.slice161 = state.slice148 ^ state.slice161 ;
            state.slice174 = state.slice34 & state.slice174 ;
            state.slice174 = state.slice186 ^ state.slice174 ;
            state.slice7 = state.slice174 ^ state.slice7 ;
            state.slice64 = state.slice34 & ~state.slice64 ;
            state.slice64 = state.slice74 ^ state.slice64 ;
            state.slice47 = state.slice64 ^ state.slice47 ;
            // Four fields receive the same slice47 & slice31 value. Each is later combined with a
            // different term (slice39, slice167, slice100 or slice155), so they act as separate
            // copies rather than one shared value.
            state.slice64 = state.slice47 & state.slice31 ;
            state.slice74 = state.slice47 & state.slice31 ;
            state.slice174 = state.slice47 & state.slice31 ;
            state.slice186 = state.slice47 & state.slice31 ;
            // slice21 gains slice1 ^ (slice34 & ~slice139). Here slice139 still holds its
            // slice42-masked value and slice1 the value built in the opening groups. slice139 is
            // then reused for slice84 | slice21.
            state.slice139 = state.slice34 & ~state.slice139 ;
            state.slice139 = state.slice1 ^ state.slice139 ;
            state.slice21 = state.slice139 ^ state.slice21 ;
            state.slice139 = state.slice84 | state.slice21 ;
            // slice149 gains slice52 ^ slice128 and then acts as the selector for the block below.
            // In that block, each target combines slice149 with one word, XORs in another and is
            // gated by slice2.
            state.slice128 = state.slice52 ^ state.slice128 ;
            state.slice149 = state.slice128 ^ state.slice149 ;
            // Each group reads its own field before overwriting it, so the incoming values of
            // slice114, slice60, slice94, slice56, slice167, slice136 and slice183 enter the
            // results. In a lane where slice149 is 0, slice114 becomes just slice171, and slice60
            // becomes (slice97 & ~slice2) ^ slice114.
            state.slice114 = state.slice114 & state.slice149 ;
            state.slice114 = state.slice171 ^ state.slice114 ;
            state.slice60 = state.slice60 & state.slice149 ;
            state.slice60 = state.slice97 ^ state.slice60 ;
            state.slice60 = state.slice60 & ~state.slice2 ;
            state.slice60 = state.slice114 ^ state.slice60 ;
            // slice114 is rebuilt as ((slice149 & ~slice81) ^ slice175) | slice2 and is later
            // XORed with the updated slice171. A lane with slice2=1 makes the OR 1, so that lane
            // ends as the complement of the updated slice171.
            state.slice114 = state.slice149 & ~state.slice81 ;
            state.slice114 = state.slice175 ^ state.slice114 ;
            state.slice114 = state.slice114 | state.slice2 ;
            state.slice175 = state.slice149 & ~state.slice142 ;
            state.slice175 = state.slice19 ^ state.slice175 ;
            state.slice175 = state.slice175 | state.slice2 ;
            state.slice94 = state.slice149 & ~state.slice94 ;
            state.slice94 = state.slice142 ^ state.slice94 ;
            state.slice94 = state.slice2 & state.slice94 ;
            state.slice56 = state.slice56 & state.slice149 ;
            state.slice56 = state.slice40 ^ state.slice56 ;
            // slice171 has already been read for slice114 above before it is replaced by (slice149
            // | slice171) ^ slice81. The new value then feeds both slice114 and slice94.
            state.slice171 = state.slice149 | state.slice171 ;
            state.slice171 = state.slice81 ^ state.slice171 ;
            state.slice114 = state.slice171 ^ state.slice114 ;
            state.slice94 = state.slice171 ^ state.slice94 ;
            state.slice102 = state.slice102 ^ state.slice149 ;
            state.slice175 = state.slice102 ^ state.slice175 ;
            state.slice167 = state.slice149 & state.slice167 ;
            state.slice167 = state.slice97 ^ state.slice167 ;
            state.slice167 = state.slice167 | state.slice2 ;
            state.slice167 = state.slice56 ^ state.slice167 ;
            state.slice56 = state.slice19 & ~state.slice149 ;
            state.slice56 = state.slice2 | state.slice56 ;
            state.slice97 = state.slice149 & ~state.slice97 ;
            state.slice97 = state.slice95 ^ state.slice97 ;
            state.slice56 = state.slice97 ^ state.slice56 ;
            state.slice97 = state.slice149 & ~state.slice24 ;
            state.slice97 = state.slice72 ^ state.slice97 ;
            state.slice97 = state.slice97 & ~state.slice2 ;
            // slice19 is XORed with slice149 in place only after its earlier read for slice175 and
            // slice56.
            state.slice19 = state.slice19 ^ state.slice149 ;
            state.slice97 = state.slice19 ^ state.slice97 ;
            state.slice136 = state.slice149 & ~state.slice136 ;
            state.slice136 = state.slice158 ^ state.slice136 ;
            state.slice136 = state.slice2 | state.slice136 ;
            state.slice183 = state.slice149 & state.slice183 ;
            state.slice183 = state.slice185 ^ state.slice183 ;
            state.slice136 = state.slice183 ^ state.slice136 ;
            // With the slice149 block done, slice183 and slice185 both start from slice33 &
            // ~slice5. Only slice185 is developed further here; slice183 keeps the plain term.
            state.slice183 = state.slice33 & ~state.slice5 ;
            state.slice185 = state.slice33 & ~state.slice5 ;
            state.slice185 = state.slice122 ^ state.slice185 ;
            state.slice185 = state.slice185 & ~state.slice121 ;
            // slice158 = slice154 | slice5 seeds three words: slice19, slice72 and slice122 each
            // start as slice33 & ~slice158. For slice122, the XOR with slice158 turns this into
            // slice33 | slice158.
            state.slice158 = state.slice154 | state.slice5 ;
            state.slice19 = state.slice33 & ~state.slice158 ;
            state.slice72 = state.slice33 & ~state.slice158 ;
            state.slice72 = state.slice122 ^ state.slice72 ;
            state.slice122 = state.slice33 & ~state.slice158 ;
            state.slice122 = state.slice158 ^ state.slice122 ;
            // Once its OR form has been consumed, slice158 is reused for slice154 & slice5, and
            // slice95 takes slice5 & ~slice154.
            state.slice158 = state.slice154 & state.slice5 ;
            state.slice95 = state.slice5 & ~state.slice154 ;
            state.slice185 = state.slice95 ^ state.slice185 ;
            state.slice185 = state.slice51 | state.slice185 ;
            state.slice185 = state.slice49 ^ state.slice185 ;
            // (slice33 & ~slice95) ^ slice95 equals slice33 | slice95. So slice49 becomes slice51
            // | (slice144 ^ (slice121 & ~(slice33 | slice95))), with slice144 still holding
            // slice33 & ~slice5.
            state.slice49 = state.slice33 & ~state.slice95 ;
            state.slice49 = state.slice95 ^ state.slice49 ;
            state.slice49 = state.slice121 & ~state.slice49 ;
            state.slice49 = state.slice144 ^ state.slice49 ;
            state.slice49 = state.slice51 | state.slice49 ;
            // slice5 & ~slice95, with slice95 = slice5 & ~slice154, reduces to slice5 & slice154.
            // Example lane: slice5=1 and slice154=0 give slice95=1, so slice144=0.
            state.slice144 = state.slice5 & ~state.slice95 ;
            state.slice102 = state.slice121 | state.slice144 ;
            state.slice91 = state.slice144 ^ state.slice91 ;
            state.slice177 = state.slice91 ^ state.slice177 ;
            // (slice33 & slice95) ^ slice95 equals slice95 & ~slice33. slice171, slice66, slice144
            // and slice102 are all derived from it before slice91 is reused.
            state.slice91 = state.slice33 & state.slice95 ;
            state.slice91 = state.slice95 ^ state.slice91 ;
            state.slice171 = state.slice91 & state.slice121 ;
            state.slice171 = state.slice144 ^ state.slice171 ;
            state.slice171 = state.slice51 | state.slice171 ;
            state.slice66 = state.slice91 ^ state.slice66 ;
            state.slice66 = state.slice51 | state.slice66 ;
            state.slice144 = state.slice121 | state.slice91 ;
            state.slice144 = state.slice138 ^ state.slice144 ;
            state.slice171 = state.slice144 ^ state.slice171 ;
            state.slice102 = state.slice91 ^ state.slice102 ;
            state.slice102 = state.slice102 & ~state.slice51 ;
            // slice91 now holds slice154 ^ slice5 and keeps that value, through several reads,
            // until the final step rewrites it.
            state.slice91 = state.slice154 ^ state.slice5 ;
            state.slice100 = state.slice91 ^ state.slice100 ;
            state.slice100 = state.slice100 & ~state.slice121 ;
            state.slice100 = state.slice122 ^ state.slice100 ;
            state.slice102 = state.slice100 ^ state.slice102 ;
            // slice135 gains slice171 ^ (slice123 & ~slice102). From here, slice135, slice10,
            // slice26, slice34 and slice105 drive a long block of derived terms.
            state.slice102 = state.slice123 & ~state.slice102 ;
            state.slice102 = state.slice171 ^ state.slice102 ;
            state.slice135 = state.slice102 ^ state.slice135 ;
            state.slice102 = state.slice26 & state.slice135 ;
            state.slice102 = state.slice102 & ~state.slice34 ;
            state.slice102 = state.slice105 | state.slice102 ;
            // slice171 = slice10 ^ slice135 and slice144 = slice10 & ~slice135 are the base terms
            // of this block. slice122 becomes slice10 ^ slice135 ^ slice26.
            state.slice171 = state.slice10 ^ state.slice135 ;
            state.slice100 = state.slice26 & state.slice171 ;
            state.slice122 = state.slice171 ^ state.slice26 ;
            state.slice144 = state.slice10 & ~state.slice135 ;
            state.slice138 = state.slice26 & state.slice144 ;
            state.slice138 = state.slice10 ^ state.slice138 ;
            state.slice81 = state.slice138 | state.slice34 ;
            state.slice81 = state.slice10 ^ state.slice81 ;
            state.slice81 = state.slice105 | state.slice81 ;
            // slice142 repeats slice26 & slice144, the value slice138 held before its XOR with
            // slice10, because slice138 has already been changed.
            state.slice142 = state.slice26 & state.slice144 ;
            state.slice128 = state.slice34 & ~state.slice142 ;
            state.slice128 = state.slice10 ^ state.slice128 ;
            state.slice52 = state.slice34 & ~state.slice142 ;
            state.slice52 = state.slice171 ^ state.slice52 ;
            state.slice142 = state.slice34 & state.slice142 ;
            state.slice142 = state.slice26 ^ state.slice142 ;
            state.slice142 = state.slice142 & ~state.slice105 ;
            state.slice142 = state.slice52 ^ state.slice142 ;
            state.slice52 = state.slice26 & ~state.slice144 ;
            state.slice52 = state.slice135 ^ state.slice52 ;
            // (slice26 & ~slice135) ^ slice135 equals slice26 | slice135. slice148 reads it before
            // slice1 is masked by ~slice34, so both start from the same base.
            state.slice1 = state.slice26 & ~state.slice135 ;
            state.slice1 = state.slice135 ^ state.slice1 ;
            state.slice148 = state.slice1 & ~state.slice34 ;
            state.slice148 = state.slice26 ^ state.slice148 ;
            state.slice148 = state.slice105 | state.slice148 ;
            state.slice1 = state.slice1 & ~state.slice34 ;
            // slice37 gains slice94 ^ (slice135 & ~slice175), where slice175 and slice94 hold
            // their values from the slice149 block.
            state.slice175 = state.slice135 & ~state.slice175 ;
            state.slice175 = state.slice94 ^ state.slice175 ;
            state.slice37 = state.slice175 ^ state.slice37 ;
            // Seven terms are taken from slice7 and the new slice37, and some coincide. slice68
            // and slice101 are both slice37 & ~slice7, because slice37 & ~(slice7 & slice37)
            // reduces to that. slice127 and slice172 are both slice7 & ~slice37. Each copy is
            // changed differently later.
            state.slice175 = state.slice7 ^ state.slice37 ;
            state.slice94 = state.slice7 & state.slice37 ;
            state.slice68 = state.slice37 & ~state.slice94 ;
            state.slice101 = state.slice37 & ~state.slice7 ;
            state.slice71 = state.slice7 | state.slice37 ;
            state.slice127 = state.slice71 & ~state.slice37 ;
            state.slice172 = state.slice7 & ~state.slice37 ;
            // slice89 gains slice114 ^ (slice135 & ~slice167), where slice114 and slice167 hold
            // their values from the slice149 block.
            state.slice167 = state.slice135 & ~state.slice167 ;
            state.slice167 = state.slice114 ^ state.slice167 ;
            state.slice89 = state.slice167 ^ state.slice89 ;
            // slice167 becomes slice34 & (slice144 ^ (slice26 & slice135 & slice10)), so a lane
            // with slice34=0 gives 0 regardless of the rest.
            state.slice167 = state.slice135 & state.slice10 ;
            state.slice167 = state.slice26 & state.slice167 ;
            state.slice167 = state.slice144 ^ state.slice167 ;
            state.slice167 = state.slice34 & state.slice167 ;
            // slice144 is read for slice166 before it is replaced by (slice10 | slice135) ^
            // slice26. slice81 then gains slice167 ^ the new slice144.
            state.slice114 = state.slice10 | state.slice135 ;
            state.slice166 = state.slice26 & ~state.slice114 ;
            state.slice166 = state.slice144 ^ state.slice166 ;
            state.slice166 = state.slice166 & ~state.slice34 ;
            state.slice144 = state.slice114 ^ state.slice26 ;
            state.slice167 = state.slice144 ^ state.slice167 ;
            state.slice81 = state.slice167 ^ state.slice81 ;
            state.slice100 = state.slice114 ^ state.slice100 ;
            state.slice100 = state.slice100 | state.slice34 ;
            state.slice100 = state.slice138 ^ state.slice100 ;
            // slice67 gains slice136 ^ (slice135 & ~slice60), using slice60 and slice136 from the
            // slice149 block, and slice60 is then reused.
            state.slice60 = state.slice135 & ~state.slice60 ;
            state.slice60 = state.slice136 ^ state.slice60 ;
            state.slice67 = state.slice60 ^ state.slice67 ;
            state.slice60 = state.slice26 & ~state.slice135 ;
            state.slice60 = state.slice34 & ~state.slice60 ;
            // Builds slice134's increment from the inside out: slice26 & slice135, XOR slice171,
            // OR slice34, XOR slice10, mask with ~slice105, XOR slice100, mask slice2 with its
            // complement, then XOR slice81. Where slice2 is 0 the increment is just slice81.
            state.slice136 = state.slice26 & state.slice135 ;
            state.slice136 = state.slice171 ^ state.slice136 ;
            state.slice136 = state.slice136 | state.slice34 ;
            state.slice136 = state.slice10 ^ state.slice136 ;
            state.slice136 = state.slice136 & ~state.slice105 ;
            state.slice136 = state.slice100 ^ state.slice136 ;
            state.slice136 = state.slice2 & ~state.slice136 ;
            state.slice136 = state.slice81 ^ state.slice136 ;
            state.slice134 = state.slice136 ^ state.slice134 ;
            // slice15 gains slice56 ^ (slice135 & ~slice97), reading both fields before they are
            // reused.
            state.slice97 = state.slice135 & ~state.slice97 ;
            state.slice97 = state.slice56 ^ state.slice97 ;
            state.slice15 = state.slice97 ^ state.slice15 ;
            // slice135 & ~(slice135 & ~slice10) reduces to slice135 & slice10. For slice135=1 and
            // slice10=1, the lane gives slice97=0 and slice56=1 before slice56 is masked further.
            state.slice97 = state.slice135 & ~state.slice10 ;
            state.slice56 = state.slice135 & ~state.slice97 ;
            state.slice56 = state.slice34 & ~state.slice56 ;
            state.slice56 = state.slice105 | state.slice56 ;
            state.slice56 = state.slice128 ^ state.slice56 ;
            state.slice56 = state.slice2 & ~state.slice56 ;
            // slice39 gains slice142 ^ (slice2 & (slice166 ^ (slice105 | (slice97 ^ slice1)))),
            // where slice1 here holds (slice26 | slice135) & ~slice34.
            state.slice1 = state.slice97 ^ state.slice1 ;
            state.slice1 = state.slice105 | state.slice1 ;
            state.slice1 = state.slice166 ^ state.slice1 ;
            state.slice1 = state.slice2 & state.slice1 ;
            state.slice1 = state.slice142 ^ state.slice1 ;
            state.slice39 = state.slice1 ^ state.slice39 ;
            // A large block derives terms from slice39 together with slice31, slice47, slice89 and
            // slice7. slice1 starts as slice39 & slice31, and slice142 and slice166 as slice47 &
            // slice39 & slice31.
            state.slice1 = state.slice39 & state.slice31 ;
            state.slice142 = state.slice47 & state.slice1 ;
            state.slice142 = state.slice39 ^ state.slice142 ;
            state.slice142 = state.slice89 & ~state.slice142 ;
            state.slice166 = state.slice47 & state.slice1 ;
            state.slice128 = state.slice47 & ~state.slice39 ;
            state.slice128 = state.slice31 ^ state.slice128 ;
            state.slice128 = state.slice128 | state.slice89 ;
            state.slice136 = state.slice39 & state.slice7 ;
            state.slice81 = state.slice7 & ~state.slice136 ;
            // slice186 still holds its copy of slice47 & slice31, so it becomes slice39 ^ (slice47
            // & slice31).
            state.slice186 = state.slice39 ^ state.slice186 ;
            state.slice100 = state.slice47 & ~state.slice39 ;
            state.slice171 = state.slice39 & ~state.slice7 ;
            // slice167 = slice31 ^ slice39 seeds slice144, slice82, slice181, slice168, slice74
            // and slice165. slice181 and slice168 both take slice47 & slice167 and diverge later.
            state.slice167 = state.slice31 ^ state.slice39 ;
            state.slice144 = state.slice47 & ~state.slice167 ;
            state.slice144 = state.slice31 ^ state.slice144 ;
            state.slice144 = state.slice89 & state.slice144 ;
            state.slice144 = state.slice39 ^ state.slice144 ;
            state.slice82 = state.slice47 & ~state.slice167 ;
            state.slice82 = state.slice1 ^ state.slice82 ;
            state.slice82 = state.slice82 & ~state.slice89 ;
            state.slice181 = state.slice47 & state.slice167 ;
            state.slice168 = state.slice47 & state.slice167 ;
            state.slice74 = state.slice167 ^ state.slice74 ;
            state.slice74 = state.slice74 & ~state.slice89 ;
            state.slice165 = state.slice47 & ~state.slice167 ;
            state.slice176 = state.slice39 & state.slice15 ;
            // slice182 = slice31 | slice39 is read for slice100 before it is narrowed to slice47 &
            // ~(slice31 | slice39) and then XORed with slice1.
            state.slice182 = state.slice31 | state.slice39 ;
            state.slice100 = state.slice182 ^ state.slice100 ;
            state.slice111 = state.slice100 | state.slice89 ;
            state.slice111 = state.slice168 ^ state.slice111 ;
            state.slice142 = state.slice100 ^ state.slice142 ;
            state.slice182 = state.slice47 & ~state.slice182 ;
            state.slice182 = state.slice1 ^ state.slice182 ;
            state.slice74 = state.slice182 ^ state.slice74 ;
            state.slice182 = state.slice89 & state.slice182 ;
            // Once its slice39 & slice31 value has been consumed, slice1 is reused for slice7 &
            // ~slice39, and slice100 for slice31 & ~slice39.
            state.slice1 = state.slice7 & ~state.slice39 ;
            state.slice100 = state.slice31 & ~state.slice39 ;
            state.slice181 = state.slice100 ^ state.slice181 ;
            state.slice128 = state.slice181 ^ state.slice128 ;
            state.slice181 = state.slice100 | state.slice89 ;
            state.slice178 = state.slice47 & ~state.slice100 ;
            // slice174 still holds its copy of slice47 & slice31 and gains slice100. slice99 reads
            // slice174 & ~slice89 before slice174 itself is masked the same way, so both start
            // from one masked value.
            state.slice174 = state.slice100 ^ state.slice174 ;
            state.slice99 = state.slice174 & ~state.slice89 ;
            state.slice99 = state.slice186 ^ state.slice99 ;
            state.slice174 = state.slice174 & ~state.slice89 ;
            state.slice174 = state.slice31 ^ state.slice174 ;
            // (slice31 & ~slice39) | slice39 equals slice31 | slice39, which is the base for
            // slice163, slice165 and slice168.
            state.slice100 = state.slice100 | state.slice39 ;
            state.slice163 = state.slice47 & state.slice100 ;
            state.slice163 = state.slice163 & ~state.slice89 ;
            state.slice165 = state.slice100 ^ state.slice165 ;
            state.slice165 = state.slice89 & state.slice165 ;
            state.slice165 = state.slice168 ^ state.slice165 ;
            state.slice168 = state.slice47 & state.slice100 ;
            state.slice168 = state.slice100 ^ state.slice168 ;
            state.slice168 = state.slice168 & ~state.slice89 ;
            state.slice168 = state.slice186 ^ state.slice168 ;
            // slice186 is reused as slice39 | slice7. slice100 = slice186 & ~slice7 reduces to
            // slice39 & ~slice7, and slice113 takes slice15 | that.
            state.slice186 = state.slice39 | state.slice7 ;
            state.slice100 = state.slice186 & ~state.slice7 ;
            state.slice113 = state.slice15 | state.slice100 ;
            // slice155 = slice39 & ~slice31 feeds slice166, slice178 and slice64 before it is
            // replaced by slice39 ^ slice7.
            state.slice155 = state.slice39 & ~state.slice31 ;
            state.slice166 = state.slice155 ^ state.slice166 ;
            state.slice182 = state.slice166 ^ state.slice182 ;
            state.slice166 = state.slice166 & ~state.slice89 ;
            state.slice166 = state.slice39 ^ state.slice166 ;
            state.slice178 = state.slice155 ^ state.slice178 ;
            state.slice181 = state.slice178 ^ state.slice181 ;
            state.slice178 = state.slice47 & state.slice155 ;
            state.slice178 = state.slice167 ^ state.slice178 ;
            state.slice163 = state.slice178 ^ state.slice163 ;
            // slice64 still holds its copy of slice47 & slice31, so it becomes slice155 ^ (slice47
            // & slice31). slice178 reads its masked form before slice64 itself is masked and XORed
            // with slice47.
            state.slice64 = state.slice155 ^ state.slice64 ;
            state.slice178 = state.slice64 & ~state.slice89 ;
            state.slice178 = state.slice155 ^ state.slice178 ;
            state.slice64 = state.slice64 & ~state.slice89 ;
            state.slice64 = state.slice47 ^ state.slice64 ;
            state.slice155 = state.slice39 ^ state.slice7 ;
            // slice97 still holds slice135 & ~slice10 here. slice56 gains slice33 and the new
            // slice60, which is built from slice26, slice34, slice105, slice122 and slice97.
            state.slice167 = state.slice26 & state.slice97 ;
            state.slice60 = state.slice167 ^ state.slice60 ;
            state.slice60 = state.slice60 & ~state.slice105 ;
            state.slice167 = state.slice34 & ~state.slice97 ;
            state.slice167 = state.slice122 ^ state.slice167 ;
            state.slice60 = state.slice167 ^ state.slice60 ;
            state.slice56 = state.slice60 ^ state.slice56 ;
            state.slice56 = state.slice56 ^ state.slice33 ;
            // slice97 is rebuilt as (slice26 & ~slice97) ^ (slice10 | slice135). It is read masked
            // by ~slice34 for slice114 before being masked by slice34 itself for slice102.
            state.slice97 = state.slice26 & ~state.slice97 ;
            state.slice97 = state.slice114 ^ state.slice97 ;
            state.slice114 = state.slice34 & ~state.slice97 ;
            state.slice114 = state.slice52 ^ state.slice114 ;
            state.slice148 = state.slice114 ^ state.slice148 ;
            state.slice148 = state.slice2 & ~state.slice148 ;
            state.slice97 = state.slice34 & state.slice97 ;
            state.slice97 = state.slice138 ^ state.slice97 ;
            state.slice102 = state.slice97 ^ state.slice102 ;
            state.slice148 = state.slice102 ^ state.slice148 ;
            // slice45 gains slice148. slice148 and slice102 are then both reset to slice7 &
            // slice45, and slice127, still slice7 & ~slice37, becomes slice45 & ~slice127.
            state.slice45 = state.slice148 ^ state.slice45 ;
            state.slice148 = state.slice7 & state.slice45 ;
            state.slice102 = state.slice7 & state.slice45 ;
            state.slice127 = state.slice45 & ~state.slice127 ;
            // slice19 and slice183, both set from slice33 terms earlier, now gain slice91. The
            // result flows through slice184, slice44 and slice49 into slice20.
            state.slice19 = state.slice91 ^ state.slice19 ;
            state.slice184 = state.slice19 ^ state.slice184 ;
            state.slice183 = state.slice91 ^ state.slice183 ;
            state.slice44 = state.slice183 ^ state.slice44 ;
            state.slice49 = state.slice44 ^ state.slice49 ;
            state.slice44 = state.slice33 & ~state.slice91 ;
            state.slice44 = state.slice154 ^ state.slice44 ;
            state.slice44 = state.slice44 & ~state.slice51 ;
            state.slice44 = state.slice72 ^ state.slice44 ;
            state.slice44 = state.slice123 & ~state.slice44 ;
            state.slice44 = state.slice49 ^ state.slice44 ;
            state.slice20 = state.slice44 ^ state.slice20 ;
            // (slice4 | slice20) & ~slice4 reduces to slice20 & ~slice4. slice72, slice154 and
            // slice183 then receive the same slice36 | slice44 value as separate copies.
            state.slice44 = state.slice4 | state.slice20 ;
            state.slice44 = state.slice44 & ~state.slice4 ;
            state.slice49 = state.slice36 | state.slice44 ;
            state.slice49 = state.slice4 ^ state.slice49 ;
            state.slice72 = state.slice36 | state.slice44 ;
            state.slice154 = state.slice36 | state.slice44 ;
            state.slice183 = state.slice36 | state.slice44 ;
            // slice19 becomes slice140 & ~(slice44 ^ (slice4 & ~slice20 & ~slice36)), so a lane
            // with slice140=0 gives 0.
            state.slice19 = state.slice4 & ~state.slice20 ;
            state.slice19 = state.slice19 & ~state.slice36 ;
            state.slice19 = state.slice44 ^ state.slice19 ;
            state.slice19 = state.slice140 & ~state.slice19 ;
            // slice44 cycles through short-lived values: slice20 & slice4, then slice20 & ~slice4,
            // then slice140 & slice20. slice97 = slice4 & ~(slice20 & slice4) reduces to slice4 &
            // ~slice20.
            state.slice44 = state.slice20 & state.slice4 ;
            state.slice97 = state.slice4 & ~state.slice44 ;
            state.slice138 = state.slice36 | state.slice97 ;
            state.slice138 = state.slice44 ^ state.slice138 ;
            state.slice44 = state.slice20 & ~state.slice4 ;
            state.slice72 = state.slice44 ^ state.slice72 ;
            state.slice72 = state.slice140 & ~state.slice72 ;
            state.slice114 = state.slice44 & ~state.slice36 ;
            state.slice114 = state.slice140 & ~state.slice114 ;
            state.slice44 = state.slice44 & ~state.slice36 ;
            state.slice44 = state.slice97 ^ state.slice44 ;
            state.slice72 = state.slice44 ^ state.slice72 ;
            state.slice114 = state.slice44 ^ state.slice114 ;
            state.slice44 = state.slice140 & state.slice20 ;
            // slice97 = slice20 ^ slice4 is reused by slice154, slice49 and slice52. slice154 here
            // still carries slice36 | (slice20 & ~slice4) from its copy.
            state.slice97 = state.slice20 ^ state.slice4 ;
            state.slice154 = state.slice97 ^ state.slice154 ;
            state.slice44 = state.slice154 ^ state.slice44 ;
            state.slice154 = state.slice140 & state.slice97 ;
            state.slice154 = state.slice49 ^ state.slice154 ;
            state.slice154 = state.slice154 & state.slice12 ;
            state.slice49 = state.slice36 | state.slice97 ;
            state.slice49 = state.slice20 ^ state.slice49 ;
            state.slice19 = state.slice49 ^ state.slice19 ;
            state.slice154 = state.slice19 ^ state.slice154 ;
            // The same slice154 value is split by slice124: slice19 takes the lanes where slice124
            // is 1, and slice154 keeps those where it is 0. slice19 has to read it first, because
            // the next step overwrites slice154.
            state.slice19 = state.slice124 & ~state.slice154 ;
            state.slice154 = state.slice154 & ~state.slice124 ;
            state.slice49 = state.slice36 | state.slice97 ;
            state.slice49 = state.slice4 ^ state.slice49 ;
            state.slice52 = state.slice140 & ~state.slice49 ;
            state.slice52 = state.slice183 ^ state.slice52 ;
            state.slice52 = state.slice12 & state.slice52 ;
            state.slice52 = state.slice72 ^ state.slice52 ;
            state.slice19 = state.slice52 ^ state.slice19 ;
            // slice63 gains slice52 ^ slice19 and then selects in eight pairs of steps. Each pair
            // has the form x = slice63 & y (or & ~y), followed by an XOR with a term from the
            // slice39 block.
            state.slice63 = state.slice19 ^ state.slice63 ;
            state.slice178 = state.slice63 & state.slice178 ;
            state.slice178 = state.slice166 ^ state.slice178 ;
            state.slice142 = state.slice63 & state.slice142 ;
            state.slice142 = state.slice181 ^ state.slice142 ;
            state.slice99 = state.slice63 & ~state.slice99 ;
            state.slice99 = state.slice168 ^ state.slice99 ;
            state.slice174 = state.slice63 & ~state.slice174 ;
            state.slice174 = state.slice163 ^ state.slice174 ;
            state.slice82 = state.slice63 & ~state.slice82 ;
            state.slice82 = state.slice74 ^ state.slice82 ;
            state.slice111 = state.slice63 & state.slice111 ;
            state.slice111 = state.slice165 ^ state.slice111 ;
            state.slice182 = state.slice63 & ~state.slice182 ;
            state.slice182 = state.slice128 ^ state.slice182 ;
            state.slice64 = state.slice63 & state.slice64 ;
            state.slice64 = state.slice144 ^ state.slice64 ;
            // slice53 gains slice52 ^ (slice154 & ~slice124).
            state.slice154 = state.slice52 ^ state.slice154 ;
            state.slice53 = state.slice154 ^ state.slice53 ;
            state.slice49 = state.slice140 & ~state.slice49 ;
            state.slice49 = state.slice4 ^ state.slice49 ;
            state.slice49 = state.slice12 & ~state.slice49 ;
            state.slice49 = state.slice44 ^ state.slice49 ;
            state.slice97 = state.slice140 & state.slice97 ;
            state.slice97 = state.slice138 ^ state.slice97 ;
            state.slice97 = state.slice12 & state.slice97 ;
            state.slice97 = state.slice114 ^ state.slice97 ;
            // slice97 is split by slice124 the same way slice154 was. slice114 takes slice124 &
            // ~slice97 for slice11, and then slice97 keeps slice97 & ~slice124 and is XORed with
            // slice49 and slice123.
            state.slice114 = state.slice124 & ~state.slice97 ;
            state.slice114 = state.slice49 ^ state.slice114 ;
            state.slice11 = state.slice114 ^ state.slice11 ;
            // (slice11 & ~slice41) ^ slice41 equals slice11 | slice41, and (slice11 & slice41) ^
            // slice41 equals slice41 & ~slice11. slice154 reads slice44 & ~slice134 before slice44
            // itself takes that value.
            state.slice114 = state.slice11 & ~state.slice41 ;
            state.slice114 = state.slice41 ^ state.slice114 ;
            state.slice138 = state.slice11 & state.slice41 ;
            state.slice44 = state.slice11 & state.slice41 ;
            state.slice44 = state.slice41 ^ state.slice44 ;
            state.slice154 = state.slice44 & ~state.slice134 ;
            state.slice154 = state.slice138 ^ state.slice154 ;
            state.slice44 = state.slice44 & ~state.slice134 ;
            state.slice138 = state.slice11 & ~state.slice41 ;
            state.slice97 = state.slice97 & ~state.slice124 ;
            state.slice97 = state.slice49 ^ state.slice97 ;
            state.slice97 = state.slice97 ^ state.slice123 ;
            // Terms of slice97 and slice83: slice49 = slice97 & ~slice83, and slice52 and slice144
            // both equal slice97 | slice83. slice163 and slice181 both equal slice97 & slice83,
            // because slice83 & ~(slice83 & ~slice97) reduces to that.
            state.slice49 = state.slice97 & ~state.slice83 ;
            state.slice52 = state.slice49 | state.slice83 ;
            state.slice144 = state.slice97 | state.slice83 ;
            state.slice128 = state.slice67 | state.slice144 ;
            state.slice165 = state.slice67 | state.slice144 ;
            state.slice74 = state.slice97 ^ state.slice83 ;
            state.slice163 = state.slice83 & state.slice97 ;
            state.slice168 = state.slice83 & ~state.slice97 ;
            state.slice165 = state.slice168 ^ state.slice165 ;
            state.slice181 = state.slice83 & ~state.slice168 ;
            // slice132 gains a term built from slice33 & slice91, slice158, slice125, slice51,
            // slice184, slice123 and slice185. The new slice132 then selects in many of the
            // following groups, often with slice30 as an OR gate.
            state.slice166 = state.slice33 & state.slice91 ;
            state.slice166 = state.slice158 ^ state.slice166 ;
            state.slice125 = state.slice166 ^ state.slice125 ;
            state.slice125 = state.slice125 & ~state.slice51 ;
            state.slice125 = state.slice184 ^ state.slice125 ;
            state.slice125 = state.slice123 & state.slice125 ;
            state.slice125 = state.slice185 ^ state.slice125 ;
            state.slice132 = state.slice125 ^ state.slice132 ;
            // slice125 takes slice0 ^ slice132 and later becomes the outer XOR term of slice156.
            state.slice125 = state.slice0 ^ state.slice132 ;
            state.slice185 = state.slice36 | state.slice132 ;
            state.slice184 = state.slice132 & ~state.slice48 ;
            state.slice184 = state.slice141 ^ state.slice184 ;
            state.slice184 = state.slice30 | state.slice184 ;
            state.slice166 = state.slice104 & ~state.slice132 ;
            state.slice166 = state.slice187 ^ state.slice166 ;
            state.slice166 = state.slice30 | state.slice166 ;
            state.slice156 = state.slice132 & ~state.slice156 ;
            state.slice156 = state.slice3 ^ state.slice156 ;
            state.slice184 = state.slice156 ^ state.slice184 ;
            state.slice156 = state.slice132 & state.slice14 ;
            state.slice156 = state.slice18 ^ state.slice156 ;
            state.slice156 = state.slice30 | state.slice156 ;
            state.slice156 = state.slice125 ^ state.slice156 ;
            state.slice141 = state.slice132 & ~state.slice141 ;
            state.slice141 = state.slice48 ^ state.slice141 ;
            state.slice141 = state.slice30 | state.slice141 ;
            // (slice132 & slice104) ^ slice104 equals slice104 & ~slice132, and (x & ~slice30) ^ x
            // equals x & slice30. So slice125 becomes (slice104 & ~slice132 & slice30) | slice38.
            state.slice48 = state.slice132 & state.slice104 ;
            state.slice48 = state.slice104 ^ state.slice48 ;
            state.slice125 = state.slice48 & ~state.slice30 ;
            state.slice125 = state.slice48 ^ state.slice125 ;
            state.slice125 = state.slice125 | state.slice38 ;
            // slice48 = slice132 & ~slice93 seeds slice18, slice3 and slice158.
            state.slice48 = state.slice132 & ~state.slice93 ;
            state.slice18 = state.slice108 & state.slice48 ;
            state.slice3 = state.slice48 ^ state.slice108 ;
            state.slice3 = state.slice3 & state.slice36 ;
            state.slice3 = state.slice3 & ~state.slice187 ;
            state.slice158 = state.slice48 & state.slice36 ;
            // slice112 gains slice125 ^ slice17 ^ slice137 ^ (slice132 & ~slice162), passed along
            // through slice162, slice17 and slice125, each of which keeps a partial sum.
            state.slice162 = state.slice132 & ~state.slice162 ;
            state.slice162 = state.slice137 ^ state.slice162 ;
            state.slice17 = state.slice162 ^ state.slice17 ;
            state.slice125 = state.slice17 ^ state.slice125 ;
            state.slice112 = state.slice125 ^ state.slice112 ;
            // slice125 = slice41 ^ slice112. (slice11 & ~slice125) ^ slice125 equals slice11 |
            // slice125, so slice137 becomes slice11 | slice125 | slice134.
            state.slice125 = state.slice41 ^ state.slice112 ;
            state.slice17 = state.slice125 ^ state.slice11 ;
            state.slice17 = state.slice17 | state.slice134 ;
            state.slice162 = state.slice11 & ~state.slice125 ;
            state.slice137 = state.slice11 & ~state.slice125 ;
            state.slice137 = state.slice125 ^ state.slice137 ;
            state.slice137 = state.slice137 | state.slice134 ;
            // slice19 = slice112 & ~slice41. slice72 starts from slice112 & ~slice19, which
            // reduces to slice112 & slice41.
            state.slice19 = state.slice112 & ~state.slice41 ;
            state.slice138 = state.slice19 ^ state.slice138 ;
            state.slice138 = state.slice134 & state.slice138 ;
            state.slice138 = state.slice114 ^ state.slice138 ;
            state.slice72 = state.slice112 & ~state.slice19 ;
            state.slice72 = state.slice11 & ~state.slice72 ;
            state.slice72 = state.slice19 ^ state.slice72 ;
            state.slice72 = state.slice72 | state.slice134 ;
            state.slice183 = state.slice11 & state.slice19 ;
            state.slice183 = state.slice183 & ~state.slice134 ;
            state.slice60 = state.slice19 & ~state.slice134 ;
            state.slice60 = state.slice11 ^ state.slice60 ;
            state.slice167 = state.slice19 ^ state.slice11 ;
            state.slice122 = state.slice167 | state.slice134 ;
            state.slice122 = state.slice114 ^ state.slice122 ;
            // slice125 reads slice114 | slice134 before slice114 is replaced by slice114 ^
            // slice134; in the other order, slice125 would get the XORed value.
            state.slice114 = state.slice11 & ~state.slice19 ;
            state.slice114 = state.slice125 ^ state.slice114 ;
            state.slice125 = state.slice114 | state.slice134 ;
            state.slice114 = state.slice114 ^ state.slice134 ;
            // slice8 = slice41 & ~slice112, so slice162 = slice112 | slice8 reduces to slice112 |
            // slice41. slice85, slice167 and slice160 then each start from slice11 & slice162.
            state.slice8 = state.slice41 & ~state.slice112 ;
            state.slice162 = state.slice8 ^ state.slice162 ;
            state.slice44 = state.slice162 ^ state.slice44 ;
            state.slice162 = state.slice112 | state.slice8 ;
            state.slice85 = state.slice11 & state.slice162 ;
            state.slice85 = state.slice8 ^ state.slice85 ;
            state.slice179 = state.slice134 & state.slice162 ;
            state.slice179 = state.slice167 ^ state.slice179 ;
            state.slice167 = state.slice11 & state.slice162 ;
            state.slice167 = state.slice19 ^ state.slice167 ;
            state.slice167 = state.slice167 ^ state.slice134 ;
            state.slice160 = state.slice11 & state.slice162 ;
            state.slice160 = state.slice112 ^ state.slice160 ;
            state.slice160 = state.slice160 | state.slice134 ;
            state.slice8 = state.slice11 & state.slice8 ;
            state.slice8 = state.slice19 ^ state.slice8 ;
            state.slice160 = state.slice8 ^ state.slice160 ;
            // slice19 is reused as slice41 & slice112, so slice8 ends as (slice41 & slice112) ^
            // (slice11 & slice112), that is, slice112 & (slice41 ^ slice11). Lane example:
            // slice112=1, slice41=1 and slice11=0 give 1.
            state.slice8 = state.slice11 & state.slice112 ;
            state.slice72 = state.slice8 ^ state.slice72 ;
            state.slice8 = state.slice11 & state.slice112 ;
            state.slice19 = state.slice41 & state.slice112 ;
            state.slice8 = state.slice19 ^ state.slice8 ;
            state.slice137 = state.slice8 ^ state.slice137 ;
            state.slice19 = state.slice19 ^ state.slice11 ;
            state.slice125 = state.slice19 ^ state.slice125 ;
            // slice19 ends as slice85 ^ (~slice134 & (slice162 ^ (slice11 & ~(slice112 |
            // slice41)))). Here slice162 is still slice112 | slice41, and slice85 comes from the
            // group above.
            state.slice19 = state.slice112 | state.slice41 ;
            state.slice19 = state.slice11 & ~state.slice19 ;
            state.slice19 = state.slice162 ^ state.slice19 ;
            state.slice19 = state.slice19 & ~state.slice134 ;
            state.slice19 = state.slice85 ^ state.slice19 ;
            state.slice96 = state.slice132 & ~state.slice96 ;
            state.slice96 = state.slice98 ^ state.slice96 ;
            state.slice96 = state.slice96 & ~state.slice30 ;
            // slice98 = slice93 ^ slice132 feeds slice158 and slice150.
            state.slice98 = state.slice93 ^ state.slice132 ;
            state.slice158 = state.slice98 ^ state.slice158 ;
            state.slice158 = state.slice187 | state.slice158 ;
            // (slice108 & slice132) ^ (slice93 & slice132) equals slice132 & (slice108 ^ slice93),
            // and slice85 becomes slice36 | that. slice162 keeps slice93 & slice132 as a shared
            // factor for the next groups.
            state.slice85 = state.slice108 & state.slice132 ;
            state.slice162 = state.slice93 & state.slice132 ;
            state.slice85 = state.slice162 ^ state.slice85 ;
            state.slice85 = state.slice36 | state.slice85 ;
            // (slice108 & ~slice162) ^ slice162 equals slice108 | slice162. The slice108 &
            // ~slice162 term is recomputed for slice153 and slice133 because each earlier copy has
            // already been changed.
            state.slice8 = state.slice108 & ~state.slice162 ;
            state.slice8 = state.slice162 ^ state.slice8 ;
            state.slice8 = state.slice8 & ~state.slice187 ;
            state.slice153 = state.slice108 & ~state.slice162 ;
            state.slice153 = state.slice48 ^ state.slice153 ;
            state.slice153 = state.slice153 & ~state.slice36 ;
            state.slice133 = state.slice108 & ~state.slice162 ;
            state.slice133 = state.slice132 ^ state.slice133 ;
            state.slice153 = state.slice133 ^ state.slice153 ;
            state.slice3 = state.slice153 ^ state.slice3 ;
            state.slice3 = state.slice140 | state.slice3 ;
            state.slice153 = state.slice108 & state.slice162 ;
            state.slice153 = state.slice48 ^ state.slice153 ;
            state.slice153 = state.slice153 & ~state.slice36 ;
            // slice132 & ~slice162, with slice162 = slice93 & slice132, reduces to slice132 &
            // ~slice93. So slice133 becomes slice108 & ~(slice132 & ~slice93).
            state.slice133 = state.slice132 & ~state.slice162 ;
            state.slice133 = state.slice108 & ~state.slice133 ;
            state.slice150 = state.slice108 & state.slice162 ;
            state.slice150 = state.slice36 | state.slice150 ;
            state.slice150 = state.slice98 ^ state.slice150 ;
            state.slice8 = state.slice150 ^ state.slice8 ;
            state.slice3 = state.slice8 ^ state.slice3 ;
            // slice117 gains the combined slice3 term and then selects in a long run of groups
            // together with slice67, slice168, slice97, slice83 and slice74.
            state.slice117 = state.slice3 ^ state.slice117 ;
            state.slice52 = state.slice117 & state.slice52 ;
            state.slice52 = state.slice168 ^ state.slice52 ;
            state.slice52 = state.slice67 | state.slice52 ;
            // (slice117 & ~slice168) ^ slice168 equals slice117 | slice168, and later (slice117 &
            // slice168) ^ slice168 equals slice168 & ~slice117. slice168 is read for these before
            // it is itself reassigned to slice67 | (slice97 ^ (slice117 & slice168)).
            state.slice3 = state.slice117 & ~state.slice168 ;
            state.slice3 = state.slice168 ^ state.slice3 ;
            state.slice8 = state.slice67 | state.slice3 ;
            state.slice150 = state.slice117 & ~state.slice168 ;
            state.slice98 = state.slice117 & state.slice168 ;
            state.slice98 = state.slice83 ^ state.slice98 ;
            state.slice72 = state.slice117 & state.slice72 ;
            state.slice72 = state.slice125 ^ state.slice72 ;
            state.slice125 = state.slice117 & state.slice97 ;
            state.slice125 = state.slice74 ^ state.slice125 ;
            // slice146 and slice126 both receive slice67 | slice125 and are then XORed with
            // different terms.
            state.slice146 = state.slice67 | state.slice125 ;
            state.slice126 = state.slice67 | state.slice125 ;
            state.slice65 = state.slice117 & state.slice74 ;
            state.slice128 = state.slice65 ^ state.slice128 ;
            state.slice65 = state.slice117 & state.slice49 ;
            state.slice143 = state.slice117 & state.slice97 ;
            state.slice143 = state.slice143 & ~state.slice67 ;
            state.slice143 = state.slice98 ^ state.slice143 ;
            state.slice17 = state.slice117 & ~state.slice17 ;
            state.slice17 = state.slice60 ^ state.slice17 ;
            state.slice17 = state.slice161 & state.slice17 ;
            // slice49 still holds slice97 & ~slice83 and is read into slice65 before being XORed
            // with slice117.
            state.slice49 = state.slice49 ^ state.slice117 ;
            state.slice49 = state.slice67 | state.slice49 ;
            state.slice49 = state.slice3 ^ state.slice49 ;
            state.slice3 = state.slice117 & state.slice168 ;
            state.slice3 = state.slice168 ^ state.slice3 ;
            state.slice3 = state.slice3 & ~state.slice67 ;
            state.slice60 = state.slice67 & ~state.slice117 ;
            state.slice168 = state.slice117 & state.slice168 ;
            state.slice168 = state.slice97 ^ state.slice168 ;
            state.slice168 = state.slice67 | state.slice168 ;
            state.slice98 = state.slice117 & ~state.slice97 ;
            state.slice98 = state.slice83 ^ state.slice98 ;
            state.slice90 = state.slice98 & state.slice67 ;
            state.slice90 = state.slice125 ^ state.slice90 ;
            state.slice126 = state.slice98 ^ state.slice126 ;
            state.slice163 = state.slice117 & state.slice163 ;
            state.slice163 = state.slice144 ^ state.slice163 ;
            state.slice146 = state.slice163 ^ state.slice146 ;
            // slice163 is rebuilt three times from slice117 with slice83 or slice97, and each
            // value is consumed before the next rebuild. The last one, (slice117 & slice97) ^
            // slice97, equals slice97 & ~slice117.
            state.slice163 = state.slice117 & ~state.slice83 ;
            state.slice163 = state.slice97 ^ state.slice163 ;
            state.slice168 = state.slice163 ^ state.slice168 ;
            state.slice160 = state.slice117 & ~state.slice160 ;
            state.slice160 = state.slice19 ^ state.slice160 ;
            state.slice163 = state.slice117 & ~state.slice97 ;
            state.slice163 = state.slice144 ^ state.slice163 ;
            state.slice183 = state.slice117 & ~state.slice183 ;
            state.slice183 = state.slice114 ^ state.slice183 ;
            state.slice17 = state.slice183 ^ state.slice17 ;
            state.slice14 = state.slice17 ^ state.slice14 ;
            state.slice17 = state.slice117 & ~state.slice74 ;
            state.slice17 = state.slice181 ^ state.slice17 ;
            state.slice17 = state.slice67 | state.slice17 ;
            state.slice17 = state.slice163 ^ state.slice17 ;
            state.slice163 = state.slice117 & state.slice97 ;
            state.slice163 = state.slice97 ^ state.slice163 ;
            state.slice8 = state.slice163 ^ state.slice8 ;
            state.slice167 = state.slice167 | state.slice117 ;
            state.slice167 = state.slice19 ^ state.slice167 ;
            state.slice137 = state.slice117 & ~state.slice137 ;
            state.slice137 = state.slice138 ^ state.slice137 ;
            state.slice137 = state.slice137 & state.slice161 ;
            state.slice137 = state.slice72 ^ state.slice137 ;
            state.slice105 = state.slice137 ^ state.slice105 ;
            // slice44 is finished as slice76 ^ slice160 ^ (slice161 & ~(slice154 ^ (slice117 &
            // slice44))), and slice160 is read before being overwritten. slice160 then receives
            // the bitwise complement, so each lane of slice160 is the opposite of the same lane of
            // slice44.
            state.slice44 = state.slice117 & state.slice44 ;
            state.slice44 = state.slice154 ^ state.slice44 ;
            state.slice44 = state.slice161 & ~state.slice44 ;
            state.slice44 = state.slice160 ^ state.slice44 ;
            state.slice44 = state.slice44 ^ state.slice76 ;
            state.slice160 = ~state.slice44 ;
            // slice122 is finished in the same pattern, ending with an XOR of slice36, and
            // slice167 receives its complement.
            state.slice122 = state.slice117 & ~state.slice122 ;
            state.slice122 = state.slice179 ^ state.slice122 ;
            state.slice122 = state.slice161 & ~state.slice122 ;
            state.slice122 = state.slice167 ^ state.slice122 ;
            state.slice122 = state.slice122 ^ state.slice36 ;
            state.slice167 = ~state.slice122 ;
            state.slice74 = state.slice74 ^ state.slice117 ;
            state.slice52 = state.slice74 ^ state.slice52 ;
            // slice51 gains a term combining slice141 and slice166, both built from slice132-gated
            // terms and slice38. slice141 and slice166 are then reset to slice51 & ~slice56.
            state.slice147 = state.slice132 & state.slice147 ;
            state.slice147 = state.slice187 ^ state.slice147 ;
            state.slice141 = state.slice147 ^ state.slice141 ;
            state.slice141 = state.slice38 | state.slice141 ;
            state.slice147 = state.slice108 & state.slice132 ;
            state.slice147 = state.slice132 ^ state.slice147 ;
            state.slice147 = state.slice147 & ~state.slice36 ;
            state.slice147 = state.slice93 ^ state.slice147 ;
            state.slice147 = state.slice187 | state.slice147 ;
            state.slice74 = state.slice108 & ~state.slice132 ;
            state.slice74 = state.slice74 & ~state.slice36 ;
            state.slice0 = state.slice132 & ~state.slice0 ;
            state.slice0 = state.slice27 ^ state.slice0 ;
            state.slice166 = state.slice0 ^ state.slice166 ;
            state.slice141 = state.slice166 ^ state.slice141 ;
            state.slice51 = state.slice141 ^ state.slice51 ;
            state.slice141 = state.slice51 & ~state.slice56 ;
            state.slice166 = state.slice51 & ~state.slice56 ;
            // The incoming slice73 and slice130, and later slice78, act as masks for slice132
            // before they are overwritten.
            state.slice73 = state.slice132 & ~state.slice73 ;
            state.slice73 = state.slice104 ^ state.slice73 ;
            state.slice73 = state.slice73 & ~state.slice30 ;
            state.slice130 = state.slice132 & ~state.slice130 ;
            state.slice130 = state.slice57 ^ state.slice130 ;
            state.slice96 = state.slice130 ^ state.slice96 ;
            state.slice96 = state.slice96 & ~state.slice38 ;
            state.slice96 = state.slice184 ^ state.slice96 ;
            state.slice55 = state.slice96 ^ state.slice55 ;
            // slice124, slice64 and slice86 each receive a slice55-selected term, and slice174,
            // slice82 and slice178 receive their complements. slice124 and slice86 accumulate,
            // while the old slice64 is only the masked input and its result is XORed with
            // slice187. If a lane of slice124 ends as 1, that lane of slice174 is 0.
            state.slice174 = state.slice55 & ~state.slice174 ;
            state.slice174 = state.slice182 ^ state.slice174 ;
            state.slice124 = state.slice174 ^ state.slice124 ;
            state.slice174 = ~state.slice124 ;
            state.slice64 = state.slice55 & state.slice64 ;
            state.slice64 = state.slice82 ^ state.slice64 ;
            state.slice64 = state.slice64 ^ state.slice187 ;
            state.slice82 = ~state.slice64 ;
            state.slice178 = state.slice55 & ~state.slice178 ;
            state.slice178 = state.slice111 ^ state.slice178 ;
            state.slice86 = state.slice178 ^ state.slice86 ;
            state.slice178 = ~state.slice86 ;
            // slice10 gains slice142 ^ (slice55 & slice99). slice99 is then reused for slice132 ^
            // slice108 and next for slice93 | slice132.
            state.slice99 = state.slice55 & state.slice99 ;
            state.slice99 = state.slice142 ^ state.slice99 ;
            state.slice10 = state.slice99 ^ state.slice10 ;
            state.slice99 = state.slice132 ^ state.slice108 ;
            state.slice85 = state.slice99 ^ state.slice85 ;
            state.slice99 = state.slice93 | state.slice132 ;
            // slice108 & ~slice99 is computed once for slice142 and twice more for slice162. The
            // three groups feed slice18, slice158 and slice147 in turn, and each rebuild of
            // slice162 happens after the previous value has been consumed.
            state.slice142 = state.slice108 & ~state.slice99 ;
            state.slice142 = state.slice162 ^ state.slice142 ;
            state.slice162 = state.slice108 & state.slice99 ;
            state.slice162 = state.slice99 ^ state.slice162 ;
            state.slice162 = state.slice36 | state.slice162 ;
            state.slice162 = state.slice142 ^ state.slice162 ;
            state.slice18 = state.slice99 ^ state.slice18 ;
            state.slice18 = state.slice18 & ~state.slice187 ;
            state.slice18 = state.slice162 ^ state.slice18 ;
            state.slice162 = state.slice108 & ~state.slice99 ;
            state.slice162 = state.slice93 ^ state.slice162 ;
            state.slice162 = state.slice162 & ~state.slice36 ;
            state.slice162 = state.slice180 ^ state.slice162 ;
            state.slice158 = state.slice162 ^ state.slice158 ;
            state.slice162 = state.slice108 & ~state.slice99 ;
            state.slice162 = state.slice48 ^ state.slice162 ;
            state.slice162 = state.slice162 & state.slice36 ;
            state.slice162 = state.slice93 ^ state.slice162 ;
            state.slice147 = state.slice162 ^ state.slice147 ;
            state.slice147 = state.slice147 | state.slice140 ;
            state.slice147 = state.slice18 ^ state.slice147 ;
            // slice5 receives its second update here, and every following step that reads slice5
            // sees this new value.
            state.slice5 = state.slice147 ^ state.slice5 ;
            state.slice147 = state.slice5 & ~state.slice84 ;
            // slice18 = slice5 & ~slice56, and slice5 & ~slice18 reduces to slice5 & slice56, so
            // slice162 becomes slice51 & ~(slice5 & slice56). slice180 and slice142 both take
            // slice51 & slice18.
            state.slice18 = state.slice5 & ~state.slice56 ;
            state.slice162 = state.slice5 & ~state.slice18 ;
            state.slice162 = state.slice51 & ~state.slice162 ;
            state.slice166 = state.slice18 ^ state.slice166 ;
            state.slice48 = state.slice18 ^ state.slice51 ;
            state.slice180 = state.slice51 & state.slice18 ;
            state.slice142 = state.slice51 & state.slice18 ;
            state.slice111 = state.slice5 & ~state.slice84 ;
            state.slice111 = state.slice21 ^ state.slice111 ;
            state.slice182 = state.slice5 & ~state.slice21 ;
            // slice96 = slice5 ^ slice21 is read four times before reuse: slice184 and slice57
            // both equal slice84 | slice96, and slice130 and slice104 both equal slice96 &
            // ~slice84.
            state.slice96 = state.slice5 ^ state.slice21 ;
            state.slice184 = state.slice84 | state.slice96 ;
            state.slice130 = state.slice96 & ~state.slice84 ;
            state.slice57 = state.slice84 | state.slice96 ;
            state.slice104 = state.slice96 & ~state.slice84 ;
            state.slice0 = state.slice51 & state.slice5 ;
            state.slice179 = state.slice51 & ~state.slice5 ;
            state.slice154 = state.slice84 | state.slice5 ;
            state.slice154 = state.slice96 ^ state.slice154 ;
            // slice137 reads slice96 as slice21 | slice5 before slice96 is narrowed to slice5 &
            // ~slice21. slice137 then becomes (slice84 | slice21 | slice5) ^ (slice5 & ~slice21).
            state.slice96 = state.slice21 | state.slice5 ;
            state.slice137 = state.slice84 | state.slice96 ;
            state.slice96 = state.slice96 & ~state.slice21 ;
            state.slice72 = state.slice84 | state.slice96 ;
            state.slice137 = state.slice96 ^ state.slice137 ;
            state.slice96 = state.slice51 & state.slice5 ;
            state.slice138 = state.slice51 & ~state.slice5 ;
            // slice19 = slice56 | slice5 drives slice163, slice181, slice183 and slice141, and
            // slice141 still holds slice51 & ~slice56 at this point.
            state.slice19 = state.slice56 | state.slice5 ;
            state.slice163 = state.slice19 ^ state.slice51 ;
            state.slice181 = state.slice51 & ~state.slice19 ;
            state.slice181 = state.slice56 ^ state.slice181 ;
            state.slice183 = state.slice51 & ~state.slice19 ;
            state.slice141 = state.slice19 ^ state.slice141 ;
            state.slice141 = state.slice97 & ~state.slice141 ;
            state.slice19 = state.slice51 & ~state.slice5 ;
            state.slice19 = state.slice18 ^ state.slice19 ;
            // slice114 = slice5 & slice21 makes slice144 equal slice21 & ~slice5, and (slice84 |
            // slice144) ^ slice144 equals slice84 & ~slice144.
            state.slice114 = state.slice5 & state.slice21 ;
            state.slice144 = state.slice21 & ~state.slice114 ;
            state.slice184 = state.slice144 ^ state.slice184 ;
            state.slice104 = state.slice144 ^ state.slice104 ;
            state.slice98 = state.slice84 | state.slice144 ;
            state.slice98 = state.slice144 ^ state.slice98 ;
            state.slice139 = state.slice114 ^ state.slice139 ;
            // slice114 is reused as slice56 & ~slice5. slice125 = slice114 | slice5 reduces to
            // slice56 | slice5, and (slice51 & ~slice114) ^ slice114 equals slice51 | slice114.
            state.slice114 = state.slice56 & ~state.slice5 ;
            state.slice144 = state.slice51 & ~state.slice114 ;
            state.slice162 = state.slice114 ^ state.slice162 ;
            state.slice96 = state.slice114 ^ state.slice96 ;
            state.slice142 = state.slice114 ^ state.slice142 ;
            state.slice125 = state.slice114 | state.slice5 ;
            state.slice180 = state.slice125 ^ state.slice180 ;
            state.slice144 = state.slice125 ^ state.slice144 ;
            state.slice144 = state.slice97 & state.slice144 ;
            state.slice125 = state.slice51 & ~state.slice114 ;
            state.slice125 = state.slice114 ^ state.slice125 ;
            state.slice70 = state.slice51 & state.slice114 ;
            state.slice70 = state.slice18 ^ state.slice70 ;
            state.slice138 = state.slice114 ^ state.slice138 ;
            state.slice157 = state.slice114 ^ state.slice51 ;
            state.slice88 = state.slice51 & state.slice5 ;
            state.slice88 = state.slice56 ^ state.slice88 ;
            // slice87 = slice56 ^ slice5 feeds slice43, slice92 and slice179 before it is reused
            // as slice21 & ~slice5.
            state.slice87 = state.slice56 ^ state.slice5 ;
            state.slice43 = state.slice51 & state.slice87 ;
            state.slice43 = state.slice56 ^ state.slice43 ;
            state.slice92 = state.slice87 ^ state.slice51 ;
            state.slice179 = state.slice87 ^ state.slice179 ;
            state.slice87 = state.slice21 & ~state.slice5 ;
            state.slice147 = state.slice87 ^ state.slice147 ;
            state.slice69 = state.slice5 ^ state.slice84 ;
            // slice99 still holds slice93 | slice132, so this step reduces it to slice93 &
            // ~slice132. slice36, which earlier steps read with its incoming value, is now updated
            // in place.
            state.slice99 = state.slice99 & ~state.slice132 ;
            state.slice36 = state.slice36 | state.slice99 ;
            state.slice36 = state.slice133 ^ state.slice36 ;
            state.slice36 = state.slice36 & ~state.slice187 ;
            state.slice133 = state.slice108 & ~state.slice132 ;
            state.slice133 = state.slice132 ^ state.slice133 ;
            state.slice153 = state.slice133 ^ state.slice153 ;
            state.slice36 = state.slice153 ^ state.slice36 ;
            state.slice36 = state.slice36 & ~state.slice140 ;
            state.slice36 = state.slice158 ^ state.slice36 ;
            // slice115 gains the finished slice36 term, and slice36 is then reused. slice36,
            // slice133 and slice109 all equal slice89 & ~slice115, and slice153 and slice118 both
            // equal slice115 | slice89.
            state.slice115 = state.slice36 ^ state.slice115 ;
            state.slice36 = state.slice89 & ~state.slice115 ;
            state.slice158 = state.slice89 ^ state.slice115 ;
            state.slice153 = state.slice115 | state.slice89 ;
            state.slice133 = state.slice89 & ~state.slice115 ;
            state.slice118 = state.slice115 | state.slice89 ;
            state.slice109 = state.slice89 & ~state.slice115 ;
            // (slice89 & ~slice115) ^ slice89 equals slice89 & slice115, so slice35 becomes
            // slice134 & ~(slice89 & slice115 & slice112).
            state.slice35 = state.slice89 & ~state.slice115 ;
            state.slice35 = state.slice89 ^ state.slice35 ;
            state.slice35 = state.slice35 & state.slice112 ;
            state.slice35 = state.slice134 & ~state.slice35 ;
            // slice29 gets its update at the end of this chain. Earlier readers of slice29 used
            // its incoming value, and everything below reads the new one together with slice7,
            // slice37, slice45 and slice53.
            state.slice78 = state.slice132 & ~state.slice78 ;
            state.slice78 = state.slice27 ^ state.slice78 ;
            state.slice73 = state.slice78 ^ state.slice73 ;
            state.slice73 = state.slice73 | state.slice38 ;
            state.slice73 = state.slice156 ^ state.slice73 ;
            state.slice29 = state.slice73 ^ state.slice29 ;
            state.slice73 = state.slice71 & ~state.slice29 ;
            state.slice73 = state.slice37 ^ state.slice73 ;
            state.slice73 = state.slice45 | state.slice73 ;
            // (slice172 & ~slice29) ^ slice172 equals slice172 & slice29, with slice172 still
            // holding slice7 & ~slice37.
            state.slice156 = state.slice172 & ~state.slice29 ;
            state.slice156 = state.slice172 ^ state.slice156 ;
            state.slice78 = state.slice156 & ~state.slice45 ;
            state.slice182 = state.slice182 & state.slice29 ;
            state.slice182 = state.slice98 ^ state.slice182 ;
            state.slice182 = state.slice37 & state.slice182 ;
            state.slice27 = state.slice29 | state.slice71 ;
            state.slice27 = state.slice7 ^ state.slice27 ;
            state.slice27 = state.slice45 & ~state.slice27 ;
            state.slice130 = state.slice29 & ~state.slice130 ;
            state.slice130 = state.slice137 ^ state.slice130 ;
            state.slice137 = state.slice101 & ~state.slice29 ;
            // (slice29 | slice37) ^ slice37 equals slice29 & ~slice37.
            state.slice151 = state.slice29 | state.slice37 ;
            state.slice151 = state.slice37 ^ state.slice151 ;
            state.slice78 = state.slice151 ^ state.slice78 ;
            state.slice148 = state.slice151 ^ state.slice148 ;
            state.slice148 = state.slice53 & ~state.slice148 ;
            state.slice148 = state.slice78 ^ state.slice148 ;
            state.slice151 = state.slice151 & ~state.slice45 ;
            // slice78 = slice29 | slice7. slice110, slice13 and slice78 each start from slice45 &
            // ~slice78, and slice78 is overwritten last because the other two read it.
            state.slice78 = state.slice29 | state.slice7 ;
            state.slice110 = state.slice45 & ~state.slice78 ;
            state.slice110 = state.slice101 ^ state.slice110 ;
            state.slice110 = state.slice53 & state.slice110 ;
            state.slice13 = state.slice45 & ~state.slice78 ;
            state.slice13 = state.slice137 ^ state.slice13 ;
            state.slice110 = state.slice13 ^ state.slice110 ;
            state.slice78 = state.slice45 & ~state.slice78 ;
            state.slice78 = state.slice37 ^ state.slice78 ;
            state.slice78 = state.slice53 & ~state.slice78 ;
            // slice68 still holds slice37 & ~slice7 and becomes (slice29 | slice68) ^ slice71.
            // slice127 is then reused as slice175 ^ slice29, with slice175 still holding slice7 ^
            // slice37.
            state.slice68 = state.slice29 | state.slice68 ;
            state.slice68 = state.slice71 ^ state.slice68 ;
            state.slice127 = state.slice68 ^ state.slice127 ;
            state.slice78 = state.slice127 ^ state.slice78 ;
            state.slice127 = state.slice175 ^ state.slice29 ;
            state.slice151 = state.slice127 ^ state.slice151 ;
            state.slice184 = state.slice184 & ~state.slice29 ;
            state.slice184 = state.slice98 ^ state.slice184 ;
            state.slice184 = state.slice37 & ~state.slice184 ;
            // slice94 still holds slice7 & slice37. slice98 reads slice94 & ~slice29 before
            // slice94 itself is masked the same way.
            state.slice98 = state.slice94 & ~state.slice29 ;
            state.slice98 = state.slice172 ^ state.slice98 ;
            state.slice102 = state.slice98 ^ state.slice102 ;
            state.slice102 = state.slice53 & state.slice102 ;
            state.slice73 = state.slice98 ^ state.slice73 ;
            state.slice94 = state.slice94 & ~state.slice29 ;
            state.slice94 = state.slice45 & ~state.slice94 ;
            state.slice94 = state.slice127 ^ state.slice94 ;
            // slice111 reads slice69, still slice5 ^ slice84, before slice69 is reused for slice45
            // | slice29.
            state.slice111 = state.slice29 & state.slice111 ;
            state.slice111 = state.slice69 ^ state.slice111 ;
            state.slice69 = state.slice45 | state.slice29 ;
            state.slice102 = state.slice69 ^ state.slice102 ;
            state.slice57 = state.slice29 | state.slice57 ;
            state.slice57 = state.slice87 ^ state.slice57 ;
            state.slice57 = state.slice37 & state.slice57 ;
            state.slice57 = state.slice111 ^ state.slice57 ;
            state.slice87 = state.slice29 & state.slice87 ;
            state.slice87 = state.slice72 ^ state.slice87 ;
            state.slice87 = state.slice37 & ~state.slice87 ;
            state.slice87 = state.slice130 ^ state.slice87 ;
            state.slice130 = state.slice172 & ~state.slice29 ;
            state.slice130 = state.slice175 ^ state.slice130 ;
            state.slice130 = state.slice130 & ~state.slice45 ;
            state.slice130 = state.slice156 ^ state.slice130 ;
            state.slice130 = state.slice53 & ~state.slice130 ;
            state.slice147 = state.slice29 & state.slice147 ;
            state.slice147 = state.slice154 ^ state.slice147 ;
            state.slice184 = state.slice147 ^ state.slice184 ;
            state.slice104 = state.slice29 & ~state.slice104 ;
            state.slice104 = state.slice139 ^ state.slice104 ;
            state.slice182 = state.slice104 ^ state.slice182 ;
            state.slice104 = state.slice71 & ~state.slice29 ;
            state.slice104 = state.slice101 ^ state.slice104 ;
            state.slice104 = state.slice104 & ~state.slice45 ;
            state.slice104 = state.slice127 ^ state.slice104 ;
            state.slice130 = state.slice104 ^ state.slice130 ;
            // slice175 becomes (slice29 | slice175) ^ slice71 and is folded into slice27.
            state.slice175 = state.slice29 | state.slice175 ;
            state.slice175 = state.slice71 ^ state.slice175 ;
            state.slice27 = state.slice175 ^ state.slice27 ;
            state.slice27 = state.slice53 & ~state.slice27 ;
            state.slice27 = state.slice151 ^ state.slice27 ;
            // (slice7 & ~slice29) ^ slice7 equals slice7 & slice29, so slice151 ends as slice73 ^
            // (slice53 & ((slice7 & slice29 & ~slice45) ^ slice29)).
            state.slice151 = state.slice7 & ~state.slice29 ;
            state.slice151 = state.slice7 ^ state.slice151 ;
            state.slice151 = state.slice151 & ~state.slice45 ;
            state.slice151 = state.slice29 ^ state.slice151 ;
            state.slice151 = state.slice53 & state.slice151 ;
            state.slice151 = state.slice73 ^ state.slice151 ;
            // slice172 ends as slice94 ^ (slice53 & ~(slice172 & ~slice29 & slice45)), where
            // slice94 holds the value built from slice127 just above.
            state.slice172 = state.slice172 & ~state.slice29 ;
            state.slice172 = state.slice172 & state.slice45 ;
            state.slice172 = state.slice53 & ~state.slice172 ;
            state.slice172 = state.slice94 ^ state.slice172 ;
            // slice94 is reused as slice108 & slice93 & ~slice132 and fed into both slice185 and
            // slice74, which are combined into slice23.
            state.slice94 = state.slice93 & ~state.slice132 ;
            state.slice94 = state.slice108 & state.slice94 ;
            // slice185 still holds slice36 | slice132 from the slice132 groups, and slice99 still
            // holds slice93 & ~slice132.
            state.slice185 = state.slice94 ^ state.slice185 ;
            state.slice185 = state.slice187 | state.slice185 ;
            state.slice185 = state.slice99 ^ state.slice185 ;
            state.slice185 = state.slice185 & ~state.slice140 ;
            // slice74 here holds slice108 & ~slice132 masked by the incoming slice36. It becomes
            // slice85 ^ (slice187 | (slice94 ^ slice74)) before being XORed into slice185.
            state.slice74 = state.slice94 ^ state.slice74 ;
            state.slice74 = state.slice187 | state.slice74 ;
            state.slice74 = state.slice85 ^ state.slice74 ;
            state.slice185 = state.slice74 ^ state.slice185 ;
            state.slice23 = state.slice185 ^ state.slice23 ;
            // slice91 still holds the slice154 ^ slice5 value from its earlier assignment, so this
            // step leaves slice33 & ~(that value) in slice91 when transform returns.
            state.slice91 = state.slice33 & ~state.slice91 ;
			
        }
}
