/*
 * Updates a shared CipherState in place by running a fixed, straight-line sequence of bitwise AND,
 * OR, XOR and AND-NOT steps over its numbered words, with no branches or loops. RoundTransform
 * keeps only the reference given to its constructor, so each call to transform reads and rewrites
 * the same object that its creator and any other holder see. Each operator acts on every bit
 * position separately, so bit k of a result depends only on bit k of its operands, and each bit
 * position runs its own copy of the circuit. Many words are first read as inputs and then
 * overwritten as scratch values, so statement order fixes the result, and each call starts from
 * whatever the previous call left behind.
 */
package unnamed;

/**
 * Carries no words of its own: every value it reads and writes lives in the CipherState handed to
 * the constructor, so two instances built on one state object act on the same words and see each
 * other's changes.
 */
final class RoundTransform implements BlockTransform
{
   
    /**
     * The only field; set once by the constructor and afterwards only read, as the target of every
     * statement in transform.
     */
    private CipherState state;
    
    
    
    /**
     * Stores the reference as given, without copying; the object must be non-null, since the first
     * statement of transform dereferences it and would otherwise throw NullPointerException.
     */
    RoundTransform(CipherState state)
    {
        this.state = state;
    }
    
    
    /**
     * Runs one round of the bitsliced circuit on the shared state words.
     * The block arguments are not read by this round.
     *
     * @param input input block
     * @param output output block
     */
    @Override
    public final void transform(byte[] input, byte[] output)
    {
// Reads the w67 left by earlier code or an earlier call, so the result depends on call history.
// AND-NOT keeps the bits of w67 that are clear in w34: w67 = 0b1110 and w34 = 0b0110 give 0b1000.
state.w67 = (state.w67 & ~state.w34);
        state.w67 = (state.w139 ^ state.w67);
        // OR forces to 1 every position where w105 is 1, so in those positions the following XOR
        // leaves exactly the complement of w69's bit.
        state.w67 = (state.w105 | state.w67);
        state.w67 = (state.w69 ^ state.w67);
        {
            // Folds the finished w67 into w64 by XOR; applying the same XOR again would restore
            // w64. The braces open a plain block and change neither evaluation order nor which
            // fields are touched.
            state.w64 = (state.w67 ^ state.w64);
        }
        // Must follow the fold into w64: w45 becomes its old value XOR the old w64 XOR the new
        // w67, so swapping these two statements would give a different w45.
        state.w45 = (state.w64 ^ state.w45);
        state.w114 = (state.w2 | state.w114);
        state.w114 = (state.w94 ^ state.w114);
        // The OR comes after the XOR with w94, so every bit set in w34 is 1 at this point whatever
        // w2 and w94 held; those bits then end as the complement of w152.
        state.w114 = (state.w114 | state.w34);
        state.w114 = (state.w152 ^ state.w114);
        {
            // w114's result reaches the rest of the call only through this fold, since w114 is
            // overwritten before it is read again.
            state.w96 = (state.w114 ^ state.w96);
        }
        // AND with w10 clears each bit where w10 is 0, so after the XOR with w141 those bits equal
        // w141 exactly.
        state.w96 = (state.w10 & state.w96);
        state.w96 = (state.w141 ^ state.w96);
        {
            // Folds the result into w43, which is read again near the end of the call as a mask on
            // w161, w130 and w76 and as a final XOR into w33.
            state.w43 = (state.w96 ^ state.w43);
        }
        {
            // w78 is folded with w116 and then passed on into w30 by the next XOR, so w30 ends as
            // its old value XOR w116 XOR the old w78.
            state.w78 = (state.w116 ^ state.w78);
        }
        state.w30 = (state.w78 ^ state.w30);
        // From here w78 is scratch: the folded value above is not read again before this
        // overwrite. It now holds the bits common to the updated w30 and w0, e.g. 0b1100 & 0b1010
        // = 0b1000.
        state.w78 = (state.w30 & state.w0);
        // w62 is split by the mask w78: bits inside go to w96 and w141, bits outside to w116, so
        // w96 and w116 share no bit and together make up w62; w62 = 0b0110 with w78 = 0b0100 gives
        // w96 = 0b0100 and w116 = 0b0010.
        state.w116 = (state.w62 & ~state.w78);
        state.w96 = (state.w62 & state.w78);
        state.w141 = (state.w62 & state.w78);
        // Leaves w54 with the bits of w62 & w78 removed.
        state.w141 = (state.w54 & ~state.w141);
        state.w114 = (state.w54 & state.w78);
        // Since w78 is w30 & w0, this reduces to w0 & ~w30: with w30 = 0b1100 and w0 = 0b1010 both
        // forms give 0b0010.
        state.w152 = (state.w0 & ~state.w78);
        // The same product w62 & ~w152 is written to w94, w64, w67 and last to w152 itself; each
        // copy is then combined differently, and w152 has to be overwritten last because each
        // earlier copy reads its old value.
        state.w94 = (state.w62 & ~state.w152);
        {
            state.w64 = (state.w62 & ~state.w152);
        }
        state.w64 = (state.w30 ^ state.w64);
        state.w67 = (state.w62 & ~state.w152);
        state.w67 = (state.w78 ^ state.w67);
        state.w67 = (state.w67 | state.w54);
        state.w152 = (state.w62 & ~state.w152);
        // Starts a run over w30, w160, w163, w38, w108, w6 and w59 that builds w139 and then a new
        // w69; this first w69 must be complete before it is XORed into w139 at the end of that
        // run.
        state.w69 = (state.w30 | state.w160);
        state.w69 = (state.w163 ^ state.w69);
        state.w69 = (state.w69 ^ state.w38);
        state.w139 = (state.w108 & ~state.w30);
        state.w139 = (state.w139 & state.w38);
        state.w139 = (state.w163 ^ state.w139);
        // Clears the bits selected by w6 before the XOR with w69, so in those positions w139
        // equals w69.
        state.w139 = (state.w139 & ~state.w6);
        state.w139 = (state.w69 ^ state.w139);
        // w69 is reused once its value has gone into w139; this new w69 is next read only when
        // w114 is XORed into it further down.
        state.w69 = (state.w160 & ~state.w30);
        state.w69 = (state.w59 ^ state.w69);
        state.w69 = (state.w69 & state.w38);
        // w97 = w30 | w0 is read by the products that follow and replaced once w162 and w116 have
        // used it.
        state.w97 = (state.w30 | state.w0);
        state.w87 = (state.w62 & ~state.w97);
        // w62 & ~w97 shares no bit with w97, so this XOR acts as an OR and w87 becomes w97 | w62;
        // w97 = 0b1000 and w62 = 0b0011 give 0b1011.
        state.w87 = (state.w97 ^ state.w87);
        state.w87 = (state.w54 & ~state.w87);
        state.w111 = (state.w62 & state.w97);
        state.w111 = (state.w30 ^ state.w111);
        state.w114 = (state.w111 ^ state.w114);
        state.w114 = (state.w38 | state.w114);
        state.w111 = (state.w54 & state.w111);
        // w162 keeps w97 | w54 until the XOR with w30 ^ w62 much later in the call; no statement
        // in between writes w162.
        state.w162 = (state.w97 | state.w54);
        state.w116 = (state.w97 ^ state.w116);
        // Reads w116 just updated above, then reuses w97 for its sum with w54; the w116 chain
        // below XORs this value back in at its end.
        state.w97 = (state.w116 ^ state.w54);
        // w18 = w30 & ~w0 feeds w152, w130, w111 and w96 before it is narrowed to its part inside
        // w62.
        state.w18 = (state.w30 & ~state.w0);
        state.w152 = (state.w18 ^ state.w152);
        state.w152 = (state.w152 & ~state.w54);
        state.w152 = (state.w153 ^ state.w152);
        state.w130 = (state.w18 ^ state.w62);
        state.w111 = (state.w130 ^ state.w111);
        state.w130 = (state.w18 & ~state.w54);
        state.w130 = (state.w116 ^ state.w130);
        state.w130 = (state.w38 | state.w130);
        state.w96 = (state.w18 ^ state.w96);
        // Builds the final w116 through masks by w54 and ~w38; because the last AND-NOT removes
        // every bit where w38 is 1, those positions come out equal to w97 after the final XOR.
        state.w116 = (state.w62 & state.w18);
        state.w116 = (state.w78 ^ state.w116);
        state.w116 = (state.w54 & ~state.w116);
        state.w116 = (state.w96 ^ state.w116);
        state.w116 = (state.w116 & ~state.w38);
        state.w116 = (state.w97 ^ state.w116);
        state.w18 = (state.w62 & state.w18);
        // w97 is reloaded with w30 ^ w0 after its previous value was consumed by w116; w18 then
        // becomes w97 ^ (w62 & w30 & ~w0).
        state.w97 = (state.w30 ^ state.w0);
        state.w18 = (state.w97 ^ state.w18);
        state.w67 = (state.w18 ^ state.w67);
        state.w67 = (state.w67 & ~state.w38);
        // Splits w62 by w97 into w96 and w99, then XORs each with w78, which still holds w30 & w0
        // at this point.
        state.w96 = (state.w62 & state.w97);
        state.w96 = (state.w78 ^ state.w96);
        state.w99 = (state.w62 & ~state.w97);
        state.w99 = (state.w78 ^ state.w99);
        // XORing w60 with its part outside w30 leaves exactly w60 & w30: w60 = 0b1010 and w30 =
        // 0b0110 give 0b1000 ^ 0b1010 = 0b0010.
        state.w78 = (state.w60 & ~state.w30);
        state.w78 = (state.w60 ^ state.w78);
        state.w78 = (state.w78 & state.w38);
        // The XOR with w30, the AND-NOT with w6 and the second XOR with w30 act together as a
        // per-bit select: where w6 is 1 the result is w30, where w6 is 0 it is the value w78 held
        // before the first XOR.
        state.w78 = (state.w30 ^ state.w78);
        state.w78 = (state.w78 & ~state.w6);
        state.w78 = (state.w30 ^ state.w78);
        state.w78 = (state.w14 & ~state.w78);
        // w147 = w0 & ~w30 is the mirror of w18 and is read in several places, up to the w94
        // update that follows the w9 block.
        state.w147 = (state.w0 & ~state.w30);
        state.w144 = (state.w62 & state.w147);
        state.w66 = (state.w54 & ~state.w144);
        state.w66 = (state.w64 ^ state.w66);
        state.w66 = (state.w38 | state.w66);
        state.w66 = (state.w111 ^ state.w66);
        // Reads w144 = w62 & w147 before it is replaced, so the masked value and the XOR with w99
        // both see that product.
        state.w144 = (state.w54 & state.w144);
        state.w144 = (state.w99 ^ state.w144);
        state.w99 = (state.w62 & state.w147);
        state.w99 = (state.w97 ^ state.w99);
        state.w141 = (state.w99 ^ state.w141);
        state.w141 = (state.w38 | state.w141);
        state.w99 = (state.w62 & state.w147);
        // XORing w147 with its part inside w62 leaves its part outside w62, so w99 becomes w147 &
        // ~w62 before the w54 mask.
        state.w99 = (state.w147 ^ state.w99);
        state.w99 = (state.w54 & state.w99);
        state.w99 = (state.w18 ^ state.w99);
        state.w130 = (state.w99 ^ state.w130);
        state.w130 = (state.w46 & state.w130);
        state.w130 = (state.w66 ^ state.w130);
        // Folds the assembled w130 into w121; the next three statements read the updated w121 at
        // once, and w121 is not written again in this call, so every later mask by w121 sees this
        // value.
        state.w121 = (state.w130 ^ state.w121);
        state.w161 = (state.w121 | state.w161);
        state.w76 = (state.w76 & ~state.w121);
        state.w130 = (state.w121 | state.w157);
        state.w66 = (state.w54 & state.w147);
        state.w66 = (state.w153 ^ state.w66);
        state.w66 = (state.w66 & ~state.w38);
        state.w66 = (state.w144 ^ state.w66);
        state.w66 = (state.w46 & ~state.w66);
        state.w66 = (state.w116 ^ state.w66);
        // Folds into w9, which then drives the block below together with w134, w115 and w89; w9
        // itself is not written again in this call.
        state.w9 = (state.w66 ^ state.w9);
        // w66 = w9 & w134 is copied into w116 and w144 with the w115 bits removed, and folded into
        // w137, before w66 is reused for w9 & ~w134.
        state.w66 = (state.w9 & state.w134);
        state.w116 = (state.w66 & ~state.w115);
        state.w144 = (state.w66 & ~state.w115);
        state.w137 = (state.w66 ^ state.w137);
        state.w66 = (state.w9 & ~state.w134);
        // x ^ (x & ~y) equals x & y, so w153 holds w66 & w115.
        state.w153 = (state.w66 & ~state.w115);
        state.w153 = (state.w66 ^ state.w153);
        state.w99 = (state.w66 ^ state.w115);
        // w89 is split by w99 = w66 ^ w115: its bits outside w99 go to w18, its bits inside to
        // w97, so the two are disjoint.
        state.w18 = (state.w89 & ~state.w99);
        state.w97 = (state.w89 & state.w99);
        state.w97 = (state.w137 ^ state.w97);
        state.w66 = (state.w66 & state.w89);
        state.w66 = (state.w153 ^ state.w66);
        state.w153 = (state.w134 ^ state.w9);
        state.w137 = (state.w153 & ~state.w89);
        state.w151 = (state.w153 ^ state.w151);
        state.w111 = (state.w89 & state.w151);
        state.w64 = (state.w89 & ~state.w151);
        {
            state.w64 = (state.w9 ^ state.w64);
        }
        // w74 = w134 | w9, and (w134 | w9) & ~w9 reduces to w134 & ~w9: w134 = 0b0110 and w9 =
        // 0b0011 give 0b0111 & 0b1100 = 0b0100.
        state.w74 = (state.w134 | state.w9);
        state.w124 = (state.w74 & ~state.w9);
        state.w143 = (state.w89 | state.w124);
        state.w143 = (state.w99 ^ state.w143);
        // w164 takes w124 before w124 is overwritten with the w89-masked form, so the order of
        // these two statements matters.
        state.w164 = (state.w124 ^ state.w164);
        state.w124 = (state.w164 & state.w89);
        {
            state.w124 = (state.w9 ^ state.w124);
        }
        // w164 is narrowed to w89 only after w124 has read it, and ends equal to the product w124
        // held before its XOR with w9.
        state.w164 = (state.w164 & state.w89);
        state.w116 = (state.w74 ^ state.w116);
        state.w164 = (state.w116 ^ state.w164);
        state.w86 = (state.w74 ^ state.w86);
        state.w86 = (state.w86 & ~state.w89);
        state.w116 = (state.w9 & ~state.w115);
        state.w116 = (state.w134 ^ state.w116);
        state.w116 = (state.w116 & ~state.w89);
        state.w116 = (state.w151 ^ state.w116);
        // w151 is reused for w134 & ~w9, the same value w124 held before it was overwritten above.
        state.w151 = (state.w134 & ~state.w9);
        state.w144 = (state.w151 ^ state.w144);
        state.w18 = (state.w144 ^ state.w18);
        state.w144 = (state.w151 & ~state.w115);
        state.w144 = (state.w74 ^ state.w144);
        state.w111 = (state.w144 ^ state.w111);
        state.w137 = (state.w144 ^ state.w137);
        state.w151 = (state.w151 & ~state.w115);
        state.w151 = (state.w9 ^ state.w151);
        state.w158 = (state.w151 ^ state.w158);
        // The last w151 of this block is w153 ^ (w89 | (w9 ^ w115)), with w153 = w134 ^ w9; its
        // previous value has already been folded into w158.
        state.w151 = (state.w9 ^ state.w115);
        state.w151 = (state.w89 | state.w151);
        state.w151 = (state.w153 ^ state.w151);
        // w94 still holds w62 & ~w152 from the start of the call; adding w147, masking with w54
        // and adding w96 completes it before it goes into w67.
        state.w94 = (state.w147 ^ state.w94);
        state.w94 = (state.w54 & state.w94);
        state.w94 = (state.w96 ^ state.w94);
        state.w67 = (state.w94 ^ state.w67);
        // Per-bit select: the XOR with w30, the AND-NOT with w38 and the XOR with w126 give w126
        // where w38 is 1 and w30 where w38 is 0; w126 = 0b1100, w30 = 0b1010, w38 = 0b0110 give
        // 0b1100.
        state.w94 = (state.w126 ^ state.w30);
        state.w94 = (state.w94 & ~state.w38);
        state.w94 = (state.w126 ^ state.w94);
        state.w94 = (state.w6 | state.w94);
        // w126 is reused for w60 & ~w30 once the select above has read it.
        state.w126 = (state.w60 & ~state.w30);
        state.w65 = (state.w126 ^ state.w65);
        state.w65 = (state.w6 | state.w65);
        state.w96 = (state.w126 & state.w38);
        state.w96 = (state.w163 ^ state.w96);
        state.w96 = (state.w6 | state.w96);
        state.w96 = (state.w126 ^ state.w96);
        state.w96 = (state.w14 & state.w96);
        state.w96 = (state.w139 ^ state.w96);
        {
            // XORs w33 into w96 and leaves w33 unchanged; from here w96 is not written again and
            // acts as the main mask of the block that follows.
            state.w96 = (state.w96 ^ state.w33);
        }
        // Bits of w164 where w96 is 1 are cleared, so in those positions w164 ends equal to w137.
        state.w164 = (state.w164 & ~state.w96);
        state.w164 = (state.w137 ^ state.w164);
        // w137 = w96 & ~w41 gives w139 its w57 part and, XORed with w57, is folded into w13 before
        // w137 is replaced by w41 | w96.
        state.w137 = (state.w96 & ~state.w41);
        state.w139 = (state.w57 & state.w137);
        state.w137 = (state.w137 ^ state.w57);
        state.w13 = (state.w137 ^ state.w13);
        state.w158 = (state.w158 | state.w96);
        state.w137 = (state.w41 | state.w96);
        // w57 & ~(w41 | w96) shares no bit with w96, so the XOR acts as an OR and w126 becomes
        // (w96 | (w57 & ~w41)) & w3.
        state.w126 = (state.w57 & ~state.w137);
        state.w126 = (state.w96 ^ state.w126);
        state.w126 = (state.w126 & state.w3);
        state.w163 = (state.w57 & state.w137);
        state.w147 = (state.w57 & ~state.w137);
        state.w153 = (state.w3 & ~state.w147);
        state.w153 = (state.w128 ^ state.w153);
        // (w41 | w96) & ~w96 reduces to w41 & ~w96.
        state.w128 = (state.w137 & ~state.w96);
        {
            state.w144 = (state.w137 ^ state.w57);
        }
        state.w74 = (state.w3 | state.w144);
        // w131 is folded with w137 = w41 | w96 and passed into w126 before being reused for w96 &
        // w41.
        state.w131 = (state.w137 ^ state.w131);
        state.w126 = (state.w131 ^ state.w126);
        state.w131 = (state.w96 & state.w41);
        state.w99 = (state.w3 | state.w131);
        state.w100 = (state.w131 ^ state.w57);
        state.w100 = (state.w100 ^ state.w3);
        // w96 & ~(w96 & w41) is w96 & ~w41, the value w137 held earlier in this block; it now
        // updates w139, w72 and w150.
        state.w138 = (state.w96 & ~state.w131);
        state.w139 = (state.w138 ^ state.w139);
        state.w72 = (state.w138 ^ state.w72);
        state.w72 = (state.w3 | state.w72);
        state.w72 = (state.w57 ^ state.w72);
        state.w150 = (state.w138 ^ state.w150);
        state.w138 = (state.w3 & ~state.w150);
        // w106 = w41 ^ w96 is used for w163, w155 and w150 before it is rebuilt from w57 & ~w106.
        state.w106 = (state.w41 ^ state.w96);
        state.w163 = (state.w106 ^ state.w163);
        state.w163 = (state.w3 | state.w163);
        state.w155 = (state.w57 & state.w106);
        state.w155 = (state.w131 ^ state.w155);
        state.w155 = (state.w155 & ~state.w3);
        state.w155 = (state.w150 ^ state.w155);
        state.w150 = (state.w57 & state.w106);
        state.w150 = (state.w128 ^ state.w150);
        state.w150 = (state.w3 & ~state.w150);
        state.w106 = (state.w57 & ~state.w106);
        state.w106 = (state.w137 ^ state.w106);
        state.w106 = (state.w3 | state.w106);
        state.w106 = (state.w147 ^ state.w106);
        // w79 takes w96 by XOR and then passes its new value into w163 and w127.
        state.w79 = (state.w96 ^ state.w79);
        state.w163 = (state.w79 ^ state.w163);
        state.w127 = (state.w79 ^ state.w127);
        state.w124 = (state.w96 | state.w124);
        state.w124 = (state.w66 ^ state.w124);
        {
            state.w66 = (state.w3 & ~state.w96);
        }
        state.w66 = (state.w139 ^ state.w66);
        state.w18 = (state.w18 & ~state.w96);
        {
            state.w18 = (state.w97 ^ state.w18);
        }
        state.w64 = (state.w64 & ~state.w96);
        state.w64 = (state.w151 ^ state.w64);
        // w57 & ~w96 shares no bit with w96, so w151 becomes w96 | w57 here; w150 reads that
        // before w151 is widened by w3.
        state.w151 = (state.w57 & ~state.w96);
        state.w151 = (state.w96 ^ state.w151);
        state.w150 = (state.w151 ^ state.w150);
        state.w151 = (state.w3 | state.w151);
        state.w111 = (state.w111 & ~state.w96);
        state.w111 = (state.w116 ^ state.w111);
        state.w86 = (state.w96 | state.w86);
        state.w86 = (state.w143 ^ state.w86);
        // w143 is reused for (w75 & ~w30) ^ w59; this must come before w59 is overwritten with
        // w143 & w38 just below.
        state.w143 = (state.w75 & ~state.w30);
        state.w143 = (state.w59 ^ state.w143);
        state.w59 = (state.w143 & state.w38);
        state.w71 = (state.w143 ^ state.w71);
        state.w143 = (state.w108 & ~state.w30);
        state.w143 = (state.w160 ^ state.w143);
        state.w59 = (state.w143 ^ state.w59);
        state.w59 = (state.w6 | state.w59);
        // w75 is narrowed in place, so its earlier value, read above for w143, is gone after this
        // statement.
        state.w75 = (state.w75 & ~state.w30);
        state.w75 = (state.w108 ^ state.w75);
        state.w75 = (state.w75 & state.w38);
        // w160 is reloaded with w30 ^ w62 after its last read above; w162 still holds w97 | w54
        // from early in the call, where w97 was w30 | w0.
        state.w160 = (state.w30 ^ state.w62);
       
        state.w162 = (state.w160 ^ state.w162);
        state.w141 = (state.w162 ^ state.w141);
        state.w87 = (state.w160 ^ state.w87);
        state.w114 = (state.w87 ^ state.w114);
        state.w114 = (state.w46 & ~state.w114);
        state.w114 = (state.w67 ^ state.w114);
        // Folds the w46-gated combination built on w67 into w11; w11 is next read as a mask on
        // w160 near the end of the call.
        state.w11 = (state.w114 ^ state.w11);
        // w114 is reused for w92 ^ (w30 | w60); w69, waiting since it was reloaded, now takes this
        // sum.
        state.w114 = (state.w30 | state.w60);
        state.w114 = (state.w92 ^ state.w114);
        state.w69 = (state.w114 ^ state.w69);
        state.w75 = (state.w114 ^ state.w75);
        state.w59 = (state.w75 ^ state.w59);
        // The w75 built here is masked by w14 at the end, keeping only positions set in w14 and
        // clear in the built value.
        state.w75 = (state.w30 | state.w60);
        state.w75 = (state.w22 ^ state.w75);
        state.w75 = (state.w75 & ~state.w38);
        state.w75 = (state.w6 | state.w75);
        state.w75 = (state.w69 ^ state.w75);
        state.w75 = (state.w14 & ~state.w75);
        state.w69 = (state.w30 | state.w108);
        state.w69 = (state.w38 & state.w69);
        state.w69 = (state.w143 ^ state.w69);
        state.w94 = (state.w69 ^ state.w94);
        state.w78 = (state.w94 ^ state.w78);
        // Folds into w29, which with w45 feeds the w95, w113, w145 and w110 steps below; w29 is
        // not written again in this call.
        state.w29 = (state.w78 ^ state.w29);
        state.w78 = (state.w45 ^ state.w29);
        // w73 gets the bits of the new w95 outside w121, and w95 then becomes the bits of w121
        // outside it, so the two are disjoint; w95 has to be written second because w73 reads its
        // unsplit value.
        state.w95 = (state.w29 | state.w95);
        state.w95 = (state.w73 ^ state.w95);
        state.w73 = (state.w95 & ~state.w121);
        state.w95 = (state.w121 & ~state.w95);
       
        // w113 collects w110 with the bits of w113 outside w29 and is XORed into both halves, so
        // w34 and w149 each receive one half plus w113.
        state.w113 = (state.w113 & ~state.w29);
        state.w113 = (state.w110 ^ state.w113);
        state.w73 = (state.w113 ^ state.w73);
        state.w34 = (state.w73 ^ state.w34);
        state.w95 = (state.w113 ^ state.w95);
        state.w149 = (state.w95 ^ state.w149);
       
        // Same split as the w95 pair above, with w85 in place of w73; w85 and w145 end disjoint
        // before each is combined with w107.
        state.w145 = (state.w145 & ~state.w29);
        state.w145 = (state.w85 ^ state.w145);
        state.w85 = (state.w145 & ~state.w121);
        state.w145 = (state.w121 & ~state.w145);
        // With w29 fixed, w95 = w45 & ~w29, w110 = w45 & w29, and w94 = w29 & ~w110, which equals
        // w29 & ~w45.
        state.w95 = (state.w45 & ~state.w29);
        state.w113 = (state.w95 & ~state.w37);
        state.w73 = (state.w95 & ~state.w37);
        state.w110 = (state.w45 & state.w29);
        state.w94 = (state.w29 & ~state.w110);
        state.w69 = (state.w37 | state.w94);
        // (w29 | w45) & ~w29 reduces to w45 & ~w29, the value w95 holds.
        state.w143 = (state.w29 | state.w45);
        state.w143 = (state.w143 & ~state.w29);
        state.w107 = (state.w29 | state.w107);
        state.w107 = (state.w120 ^ state.w107);
        state.w85 = (state.w107 ^ state.w85);
        {
            // Folds into w62, which earlier in the call supplied many masks; those steps used the
            // old w62, so this fold must not move above them.
            state.w62 = (state.w85 ^ state.w62);
        }
        state.w145 = (state.w107 ^ state.w145);
        state.w52 = (state.w145 ^ state.w52);
        // w145 is reloaded with w29 & ~w45, the same value w94 holds, after its previous value was
        // folded into w52.
        state.w145 = (state.w29 & ~state.w45);
        state.w122 = (state.w30 ^ state.w122);
        state.w68 = (state.w122 ^ state.w68);
        state.w68 = (state.w68 & ~state.w38);
        state.w68 = (state.w152 ^ state.w68);
        state.w68 = (state.w46 & state.w68);
        state.w68 = (state.w141 ^ state.w68);
        // Folds into w61; the following block splits w15, w23 and w31 by w61, and w61 is not
        // written again in this call.
        state.w61 = (state.w68 ^ state.w61);
        state.w68 = (state.w31 | state.w61);
        state.w141 = (state.w15 & ~state.w61);
        state.w152 = (state.w15 & ~state.w61);
        state.w122 = (state.w15 & state.w61);
        state.w122 = (state.w31 & ~state.w122);
        state.w133 = (state.w61 ^ state.w133);
        // w107 = w61 & ~w23, so w120 = w61 & ~w107 equals w61 & w23, the value w67 also takes
        // below.
        state.w107 = (state.w61 & ~state.w23);
        state.w85 = (state.w15 & state.w107);
        state.w120 = (state.w61 & ~state.w107);
        state.w114 = (state.w31 & ~state.w120);
        // w15 & ~w107 shares no bit with w107, so w92 becomes w107 | w15.
        state.w92 = (state.w15 & ~state.w107);
        state.w92 = (state.w107 ^ state.w92);
        state.w67 = (state.w61 & state.w23);
        state.w87 = (state.w67 ^ state.w15);
        state.w68 = (state.w87 ^ state.w68);
        state.w87 = (state.w87 & state.w31);
        state.w160 = (state.w15 & state.w61);
       
        state.w162 = (state.w15 & ~state.w61);
        state.w162 = (state.w162 & state.w31);
        state.w162 = (state.w140 ^ state.w162);
        state.w162 = (state.w7 & ~state.w162);
        // w107 lies inside w61, so it shares no bit with w15 & ~w61 and this XOR acts as an OR.
        state.w140 = (state.w15 & ~state.w61);
        state.w140 = (state.w107 ^ state.w140);
        state.w107 = (state.w15 & state.w61);
        state.w107 = (state.w67 ^ state.w107);
        state.w116 = (state.w107 & state.w31);
        // w107 ^ (w107 & ~w31) leaves w107 & w31, the same value w116 just took; it is then gated
        // by w7 and OR-ed with w39.
        state.w97 = (state.w107 & ~state.w31);
        state.w97 = (state.w107 ^ state.w97);
        state.w97 = (state.w7 & state.w97);
        state.w97 = (state.w39 | state.w97);
        state.w107 = (state.w15 & state.w61);
        state.w139 = (state.w15 & ~state.w61);
        state.w139 = (state.w67 ^ state.w139);
        state.w139 = (state.w139 & state.w31);
        state.w139 = (state.w133 ^ state.w139);
        state.w139 = (state.w7 & state.w139);
        // w133 = w23 ^ w61 is used for w107, w67, w141 and w87 before being reloaded with w23 &
        // ~w61.
        state.w133 = (state.w23 ^ state.w61);
        state.w107 = (state.w133 ^ state.w107);
        state.w107 = (state.w107 & ~state.w31);
        state.w107 = (state.w140 ^ state.w107);
        state.w67 = (state.w15 & ~state.w133);
        state.w67 = (state.w67 & state.w31);
        state.w141 = (state.w133 ^ state.w141);
        state.w116 = (state.w141 ^ state.w116);
        state.w116 = (state.w7 & state.w116);
        state.w116 = (state.w68 ^ state.w116);
        state.w87 = (state.w133 ^ state.w87);
        state.w136 = (state.w87 ^ state.w136);
        // w110 still holds w45 & w29 here, so w87 keeps the bits of w61 outside that product.
        state.w87 = (state.w61 & ~state.w110);
        state.w133 = (state.w23 & ~state.w61);
        state.w68 = (state.w31 & ~state.w133);
        state.w68 = (state.w140 ^ state.w68);
        state.w68 = (state.w7 & state.w68);
        state.w152 = (state.w133 ^ state.w152);
        state.w140 = (state.w31 & ~state.w152);
        state.w140 = (state.w120 ^ state.w140);
        state.w68 = (state.w140 ^ state.w68);
        // Clearing the bits of w39 before the XOR means that in those positions w68 ends equal to
        // w116 before its fold into w50.
        state.w68 = (state.w68 & ~state.w39);
        state.w68 = (state.w116 ^ state.w68);
        state.w50 = (state.w68 ^ state.w50);
        state.w152 = (state.w31 & ~state.w152);
        state.w152 = (state.w92 ^ state.w152);
        state.w162 = (state.w152 ^ state.w162);
        // w133 is w23 & ~w61 at this point, so w133 | w61 equals w23 | w61; w160 then adds it to
        // w15 & w61.
        state.w152 = (state.w133 | state.w61);
        state.w160 = (state.w152 ^ state.w160);
        state.w122 = (state.w160 ^ state.w122);
        state.w122 = (state.w7 & state.w122);
        state.w122 = (state.w114 ^ state.w122);
        state.w122 = (state.w122 | state.w39);
        state.w122 = (state.w136 ^ state.w122);
        {
            // XORs w28 into the w122 just built; w122 is read later as a mask against w60 and w6
            // and is not written again.
            state.w122 = (state.w122 ^ state.w28);
        }
        state.w85 = (state.w152 ^ state.w85);
        state.w67 = (state.w85 ^ state.w67);
        state.w139 = (state.w67 ^ state.w139);
        state.w139 = (state.w139 & ~state.w39);
        state.w139 = (state.w162 ^ state.w139);
        state.w54 = (state.w139 ^ state.w54);
        // w133 ^ (w15 & w133) leaves w133 & ~w15, the bits of w23 outside both w61 and w15.
        state.w139 = (state.w15 & state.w133);
        state.w139 = (state.w133 ^ state.w139);
        state.w139 = (state.w7 & ~state.w139);
        state.w139 = (state.w107 ^ state.w139);
        state.w97 = (state.w139 ^ state.w97);
        state.w32 = (state.w97 ^ state.w32);
        // w108 is narrowed in place and then built into w75, which is folded into w55; w55 then
        // masks w48 and w91 and much of the w39-based block.
        state.w108 = (state.w108 & ~state.w30);
        state.w108 = (state.w60 ^ state.w108);
        state.w108 = (state.w108 & state.w38);
        state.w108 = (state.w6 | state.w108);
        state.w108 = (state.w71 ^ state.w108);
        state.w75 = (state.w108 ^ state.w75);
        state.w55 = (state.w75 ^ state.w55);
        state.w48 = (state.w48 & ~state.w55);
        // w91 keeps the bits of w55 outside its old value; this value is next read when w123 is
        // XORed into it.
        state.w91 = (state.w55 & ~state.w91);
        state.w75 = (state.w30 | state.w60);
        state.w75 = (state.w38 & ~state.w75);
        state.w65 = (state.w75 ^ state.w65);
        state.w65 = (state.w14 & state.w65);
        state.w65 = (state.w59 ^ state.w65);
        // Folds into w51, which with w5, w27 and w121 drives the long block below; w51 is not
        // written again in this call.
        state.w51 = (state.w65 ^ state.w51);
        state.w142 = (state.w51 ^ state.w142);
        // w59 and w65 both start as w27 | w5 | w51; w59 adds w121, and w65 keeps the narrower form
        // until it is rebuilt with w139.
        state.w65 = (state.w5 | state.w51);
        state.w59 = (state.w27 | state.w65);
        state.w59 = (state.w121 | state.w59);
        state.w65 = (state.w27 | state.w65);
        // w75 = w51 & ~w5, so w139 = w51 & ~w75 equals w51 & w5, the same value w162 takes below;
        // w51 = 0b1100 and w5 = 0b0110 give w75 = 0b1000 and w139 = 0b0100.
        state.w75 = (state.w51 & ~state.w5);
        state.w108 = (state.w75 & ~state.w27);
        state.w71 = (state.w75 & ~state.w121);
        state.w97 = (state.w75 ^ state.w27);
        state.w97 = (state.w97 ^ state.w121);
        state.w139 = (state.w51 & ~state.w75);
        state.w107 = (state.w121 | state.w139);
        state.w107 = (state.w51 ^ state.w107);
        state.w133 = (state.w139 ^ state.w27);
        state.w133 = (state.w133 & ~state.w121);
        state.w133 = (state.w157 ^ state.w133);
        state.w65 = (state.w139 ^ state.w65);
        state.w65 = (state.w65 & ~state.w121);
        state.w65 = (state.w51 ^ state.w65);
        state.w139 = (state.w75 & ~state.w27);
        // w157 = w27 | w75 is folded into w76 before w157 is reused for w51 & ~w27.
        state.w157 = (state.w27 | state.w75);
        state.w76 = (state.w157 ^ state.w76);
        state.w157 = (state.w51 & ~state.w27);
        state.w162 = (state.w51 & state.w5);
        state.w67 = (state.w5 ^ state.w51);
        state.w85 = (state.w67 & ~state.w27);
        state.w85 = (state.w162 ^ state.w85);
        state.w161 = (state.w85 ^ state.w161);
        state.w85 = (state.w67 & ~state.w27);
        state.w85 = (state.w75 ^ state.w85);
        state.w157 = (state.w67 ^ state.w157);
        state.w157 = (state.w121 | state.w157);
        // w75 is reloaded with the other half, w5 & ~w51, once every read of w51 & ~w5 is done;
        // w75 | w51 below therefore equals w5 | w51.
        state.w75 = (state.w5 & ~state.w51);
        state.w162 = (state.w27 | state.w75);
        state.w162 = (state.w67 ^ state.w162);
        state.w157 = (state.w162 ^ state.w157);
        state.w162 = (state.w27 | state.w75);
        state.w162 = (state.w5 ^ state.w162);
        state.w152 = (state.w121 | state.w162);
        state.w71 = (state.w162 ^ state.w71);
        state.w162 = (state.w75 | state.w51);
        // The product w162 & ~w27 is taken three times, and each copy is combined with different
        // words (w130 and w59, then w51, then w67).
        state.w136 = (state.w162 & ~state.w27);
        state.w130 = (state.w136 ^ state.w130);
        state.w59 = (state.w136 ^ state.w59);
        state.w136 = (state.w162 & ~state.w27);
        state.w136 = (state.w51 ^ state.w136);
        state.w152 = (state.w136 ^ state.w152);
        state.w136 = (state.w162 & ~state.w27);
        state.w136 = (state.w67 ^ state.w136);
        state.w136 = (state.w121 | state.w136);
        state.w139 = (state.w162 ^ state.w139);
        state.w136 = (state.w139 ^ state.w136);
        state.w139 = (state.w75 & ~state.w27);
        state.w139 = (state.w67 ^ state.w139);
        state.w139 = (state.w121 | state.w139);
        state.w139 = (state.w142 ^ state.w139);
        // w75 holds w5 & ~w51 here and w108 still holds w51 & ~w5 & ~w27, so the first XOR
        // combines two disjoint values and acts as an OR.
        state.w108 = (state.w75 ^ state.w108);
        {
            state.w108 = (state.w108 ^ state.w121);
        }
        // Chained AND-NOT steps through w1, w25 and w33 feed w80, which is folded into w12; w12 is
        // then the main input of the block that follows.
        state.w1 = (state.w17 & ~state.w1);
        state.w25 = (state.w1 & ~state.w25);
        state.w25 = (state.w33 & ~state.w25);
        state.w80 = (state.w25 ^ state.w80);
        state.w80 = (state.w80 | state.w63);
        state.w80 = (state.w103 ^ state.w80);
        state.w12 = (state.w80 ^ state.w12);
        // Two AND-NOT steps in a row equal one by the union: w12 & ~w101 & ~w36 is w12 & ~(w101 |
        // w36).
        state.w80 = (state.w12 & ~state.w101);
        {
            state.w80 = (state.w80 & ~state.w36);
        }
        // w4 here is the value on entry, before its fold later in the call, so every product of
        // w12 and w4 in this block uses that older w4.
        state.w103 = (state.w12 & state.w4);
        state.w103 = (state.w20 ^ state.w103);
        state.w25 = (state.w4 ^ state.w12);
        // w12 & ~w112 shares no bit with w112, so the XOR acts as an OR and w33 becomes w112 | w12
        // | w36.
        state.w33 = (state.w12 & ~state.w112);
        state.w33 = (state.w112 ^ state.w33);
        state.w33 = (state.w33 | state.w36);
        state.w1 = (state.w12 & state.w4);
        state.w1 = (state.w70 ^ state.w1);
        state.w70 = (state.w12 & ~state.w146);
        state.w70 = (state.w112 ^ state.w70);
        state.w17 = (state.w70 | state.w36);
        state.w17 = (state.w25 ^ state.w17);
        // w17 read w70 | w36 first; w70 is then widened in place to the same value and combined
        // with w1 and w28.
        state.w70 = (state.w70 | state.w36);
        state.w70 = (state.w1 ^ state.w70);
        state.w70 = (state.w28 | state.w70);
        state.w1 = (state.w12 & ~state.w20);
        state.w1 = (state.w98 ^ state.w1);
        state.w33 = (state.w1 ^ state.w33);
        state.w104 = (state.w12 & state.w104);
        state.w104 = (state.w36 | state.w104);
        state.w1 = (state.w12 & ~state.w4);
        state.w1 = (state.w146 ^ state.w1);
        state.w104 = (state.w1 ^ state.w104);
        state.w70 = (state.w104 ^ state.w70);
        state.w129 = (state.w12 & ~state.w129);
        state.w129 = (state.w101 ^ state.w129);
        state.w80 = (state.w129 ^ state.w80);
        state.w129 = (state.w12 & ~state.w146);
        state.w129 = (state.w129 & ~state.w36);
        state.w129 = (state.w103 ^ state.w129);
        state.w129 = (state.w129 & ~state.w28);
        state.w129 = (state.w17 ^ state.w129);
        // w146 is replaced by w112 ^ (w12 & w146) after its last use as a mask in this block; the
        // new value feeds w77 here and w88 much later.
        state.w146 = (state.w12 & state.w146);
        state.w146 = (state.w112 ^ state.w146);
        state.w77 = (state.w146 ^ state.w77);
        state.w77 = (state.w28 | state.w77);
        state.w77 = (state.w33 ^ state.w77);
        // Folds the w58-gated mix of w77 and w70 into w63, which with w31, w39 and w55 drives the
        // next block and is not written again.
        state.w33 = (state.w58 & ~state.w77);
        state.w33 = (state.w70 ^ state.w33);
        state.w63 = (state.w33 ^ state.w63);
        // w33 = w31 & ~w63, so w101 = w31 & ~w33 equals w31 & w63; w31 = 0b1010 and w63 = 0b0110
        // give w33 = 0b1000 and w101 = 0b0010.
        state.w33 = (state.w31 & ~state.w63);
        state.w112 = (state.w39 & ~state.w33);
        state.w17 = (state.w33 ^ state.w39);
        state.w17 = (state.w17 & ~state.w55);
        state.w103 = (state.w39 & state.w33);
        state.w103 = (state.w103 & ~state.w55);
        state.w103 = (state.w33 ^ state.w103);
        state.w101 = (state.w31 & ~state.w33);
        // w39 & ~w101 shares no bit with w101, so w104 becomes w101 | w39.
        state.w104 = (state.w39 & ~state.w101);
        state.w104 = (state.w101 ^ state.w104);
        state.w101 = (state.w39 & ~state.w101);
        state.w101 = (state.w55 | state.w101);
        state.w1 = (state.w39 & ~state.w33);
        state.w98 = (state.w63 ^ state.w31);
        state.w25 = (state.w39 & state.w98);
        state.w25 = (state.w33 ^ state.w25);
        state.w142 = (state.w39 & state.w98);
        state.w67 = (state.w98 ^ state.w39);
        state.w67 = (state.w67 & ~state.w55);
        state.w112 = (state.w98 ^ state.w112);
        state.w101 = (state.w112 ^ state.w101);
        // w98 = w63 ^ w31 has already fed w25, w142, w67 and w112; only now is it replaced by w33
        // ^ (w39 & ~w98).
        state.w98 = (state.w39 & ~state.w98);
        state.w98 = (state.w33 ^ state.w98);
        state.w48 = (state.w98 ^ state.w48);
        state.w48 = (state.w47 & ~state.w48);
        state.w98 = (state.w63 & state.w31);
        state.w98 = (state.w39 & state.w98);
        state.w98 = (state.w31 ^ state.w98);
        state.w98 = (state.w55 | state.w98);
        state.w33 = (state.w39 & ~state.w63);
        state.w98 = (state.w33 ^ state.w98);
        // w124 and w164, last set after w96 was fixed, are finished here, each gated by w63, and
        // folded into w12 and w30.
        state.w124 = (state.w63 & ~state.w124);
        state.w124 = (state.w64 ^ state.w124);
        state.w12 = (state.w124 ^ state.w12);
        state.w164 = (state.w164 & ~state.w63);
        state.w164 = (state.w86 ^ state.w164);
        // Folds into w30, which many earlier steps read; those used the value w30 had on entry,
        // while the later w60 and w22 blocks see this new value.
        state.w30 = (state.w164 ^ state.w30);
        state.w164 = (state.w63 | state.w31);
        state.w118 = (state.w164 ^ state.w118);
        state.w124 = (state.w55 & ~state.w118);
        state.w124 = (state.w104 ^ state.w124);
        state.w124 = (state.w47 & ~state.w124);
        state.w118 = (state.w55 | state.w118);
        state.w64 = (state.w55 & ~state.w164);
        state.w64 = (state.w112 ^ state.w64);
        state.w64 = (state.w47 & state.w64);
        state.w112 = (state.w39 & state.w63);
        state.w111 = (state.w63 & ~state.w111);
        state.w111 = (state.w86 ^ state.w111);
        state.w26 = (state.w111 ^ state.w26);
        // With w26 freshly folded, w86, w33, w162, w160 and w92 hold its XOR, AND, both AND-NOT
        // sides and OR with w34; w26 | (w34 & ~w26) equals w26 | w34, so w114 matches w92.
        state.w111 = (state.w50 & state.w26);
        state.w86 = (state.w34 ^ state.w26);
        state.w33 = (state.w34 & state.w26);
        state.w162 = (state.w34 & ~state.w26);
        state.w114 = (state.w26 | state.w162);
        state.w160 = (state.w26 & ~state.w34);
        state.w92 = (state.w26 | state.w34);
        state.w68 = (state.w39 & ~state.w63);
        state.w68 = (state.w63 ^ state.w68);
        state.w116 = (state.w68 & ~state.w55);
        state.w158 = (state.w63 & state.w158);
        state.w158 = (state.w18 ^ state.w158);
        state.w40 = (state.w158 ^ state.w40);
        state.w123 = (state.w63 ^ state.w123);
        state.w91 = (state.w123 ^ state.w91);
        state.w67 = (state.w123 ^ state.w67);
        state.w67 = (state.w47 & state.w67);
        state.w67 = (state.w91 ^ state.w67);
        // w91 = w63 & ~w31 is folded into w142 and w125 and OR-ed with w31 before w39 gates it.
        state.w91 = (state.w63 & ~state.w31);
        state.w142 = (state.w91 ^ state.w142);
        state.w17 = (state.w142 ^ state.w17);
        state.w48 = (state.w17 ^ state.w48);
        state.w125 = (state.w91 ^ state.w125);
        state.w125 = (state.w125 & ~state.w55);
        state.w125 = (state.w25 ^ state.w125);
        state.w125 = (state.w47 & state.w125);
        state.w125 = (state.w103 ^ state.w125);
        state.w125 = (state.w89 | state.w125);
        state.w112 = (state.w91 ^ state.w112);
        state.w112 = (state.w47 & ~state.w112);
        state.w112 = (state.w101 ^ state.w112);
        state.w125 = (state.w112 ^ state.w125);
        // Folds the w89-gated result into w8, which later gates w138.
        state.w8 = (state.w125 ^ state.w8);
        state.w125 = (state.w39 & state.w91);
        state.w125 = (state.w91 ^ state.w125);
        state.w125 = (state.w125 & ~state.w55);
        state.w125 = (state.w164 ^ state.w125);
        state.w124 = (state.w125 ^ state.w124);
        state.w124 = (state.w124 & ~state.w89);
        state.w124 = (state.w48 ^ state.w124);
        {
            // XORs w58 into w124, which is not written again in this call.
            state.w124 = (state.w124 ^ state.w58);
        }
        state.w1 = (state.w91 ^ state.w1);
        state.w116 = (state.w1 ^ state.w116);
        state.w64 = (state.w116 ^ state.w64);
        state.w91 = (state.w31 | state.w91);
        state.w116 = (state.w91 ^ state.w39);
        state.w116 = (state.w116 & ~state.w55);
        state.w116 = (state.w68 ^ state.w116);
        state.w116 = (state.w47 & ~state.w116);
        state.w116 = (state.w98 ^ state.w116);
        state.w116 = (state.w89 | state.w116);
        state.w116 = (state.w67 ^ state.w116);
        // Folds into w60; w116 = w60 ^ (w30 | w60) then equals w30 & ~w60, and w67, w68 and w48
        // each take a copy of w60 & ~w30.
        state.w60 = (state.w116 ^ state.w60);
        state.w116 = (state.w30 | state.w60);
        state.w116 = (state.w60 ^ state.w116);
        state.w67 = (state.w60 & ~state.w30);
        state.w98 = (state.w60 & ~state.w122);
        state.w68 = (state.w60 & ~state.w30);
        state.w1 = (state.w30 | state.w60);
        state.w48 = (state.w60 & ~state.w30);
        state.w91 = (state.w39 & state.w91);
        state.w91 = (state.w164 ^ state.w91);
        state.w118 = (state.w91 ^ state.w118);
        state.w118 = (state.w47 & state.w118);
        state.w91 = (state.w55 | state.w91);
        state.w91 = (state.w104 ^ state.w91);
        state.w118 = (state.w91 ^ state.w118);
        state.w118 = (state.w118 & ~state.w89);
        state.w118 = (state.w64 ^ state.w118);
        // Folds into w10, which the w105 block below uses as a late mask on several results.
        state.w10 = (state.w118 ^ state.w10);
       
        // w58 still holds its value on entry here; it is folded only near the end of the call, so
        // this step and the w88 step below use the older w58.
        state.w77 = (state.w77 & ~state.w58);
        state.w77 = (state.w70 ^ state.w77);
        // Folds into w53, which with w29, w45, w37 and w110 drives the block that ends in the
        // folds into w2, w4, w16 and w22.
        state.w53 = (state.w77 ^ state.w53);
        state.w77 = (state.w29 ^ state.w53);
        state.w77 = (state.w77 & ~state.w37);
        state.w70 = (state.w53 & state.w110);
        state.w70 = (state.w70 & ~state.w37);
        state.w118 = (state.w53 & state.w145);
        state.w118 = (state.w78 ^ state.w118);
        state.w118 = (state.w118 & ~state.w37);
        // w78 ^ (w53 & w78) leaves w78 & ~w53, with w78 still holding w45 ^ w29.
        state.w64 = (state.w53 & state.w78);
        state.w64 = (state.w78 ^ state.w64);
        state.w91 = (state.w53 & ~state.w29);
        state.w91 = (state.w91 & state.w37);
        state.w104 = (state.w53 & ~state.w45);
        state.w113 = (state.w104 ^ state.w113);
        state.w113 = (state.w61 & state.w113);
        state.w104 = (state.w53 & ~state.w45);
        state.w104 = (state.w94 ^ state.w104);
        state.w118 = (state.w104 ^ state.w118);
        state.w113 = (state.w118 ^ state.w113);
        state.w113 = (state.w113 | state.w7);
        state.w118 = (state.w95 ^ state.w53);
        state.w118 = (state.w118 ^ state.w37);
        state.w104 = (state.w53 & ~state.w29);
        state.w104 = (state.w29 ^ state.w104);
        state.w164 = (state.w104 & ~state.w37);
        state.w164 = (state.w78 ^ state.w164);
        state.w104 = (state.w37 | state.w104);
        state.w104 = (state.w53 ^ state.w104);
        state.w104 = (state.w61 & state.w104);
        state.w104 = (state.w164 ^ state.w104);
        state.w113 = (state.w104 ^ state.w113);
        // Folds into w2; the next statements read the new w2 with w149 and w160 before w2 becomes
        // a main mask of the w105 block.
        state.w2 = (state.w113 ^ state.w2);
        state.w113 = (state.w2 & ~state.w149);
        state.w104 = (state.w2 & ~state.w149);
        state.w164 = (state.w162 & state.w2);
        state.w164 = (state.w10 | state.w164);
        // w2 ^ (w2 & ~w149) leaves w2 & w149, while the copies in w113 and w104 keep the other
        // half, w2 & ~w149.
        state.w125 = (state.w2 & ~state.w149);
        state.w125 = (state.w2 ^ state.w125);
        state.w112 = (state.w86 & ~state.w2);
        state.w101 = (state.w2 & ~state.w160);
        state.w101 = (state.w101 & ~state.w10);
        state.w103 = (state.w53 & ~state.w29);
        state.w103 = (state.w110 ^ state.w103);
        state.w73 = (state.w103 ^ state.w73);
        state.w73 = (state.w61 & state.w73);
        state.w103 = (state.w53 & state.w110);
        state.w103 = (state.w78 ^ state.w103);
        state.w25 = (state.w53 & state.w45);
        state.w91 = (state.w25 ^ state.w91);
        state.w91 = (state.w61 & state.w91);
        state.w91 = (state.w70 ^ state.w91);
        state.w91 = (state.w7 | state.w91);
        state.w25 = (state.w37 | state.w25);
        state.w25 = (state.w64 ^ state.w25);
        state.w73 = (state.w25 ^ state.w73);
        state.w95 = (state.w53 & state.w95);
        state.w95 = (state.w29 ^ state.w95);
        state.w69 = (state.w95 ^ state.w69);
        state.w69 = (state.w61 & ~state.w69);
        // w145 still holds w29 & ~w45 here and now takes w53 by XOR.
        state.w145 = (state.w145 ^ state.w53);
        state.w95 = (state.w53 & ~state.w110);
        state.w95 = (state.w143 ^ state.w95);
        state.w95 = (state.w37 & ~state.w95);
        state.w95 = (state.w103 ^ state.w95);
        state.w87 = (state.w95 ^ state.w87);
        state.w91 = (state.w87 ^ state.w91);
        // Folds into w4; the block that follows splits w50 by products of w4 and w26, and w4 is
        // not written again.
        state.w4 = (state.w91 ^ state.w4);
        state.w91 = (state.w12 & state.w4);
        state.w87 = (state.w4 & state.w26);
        state.w95 = (state.w50 & state.w87);
        state.w111 = (state.w87 ^ state.w111);
        // w143 = w4 & ~w26, so w25 = w4 & ~w143 equals w4 & w26, the same as w87; several copies
        // of w50 & w143 are then taken.
        state.w143 = (state.w4 & ~state.w26);
        state.w25 = (state.w4 & ~state.w143);
        state.w64 = (state.w50 & ~state.w25);
        state.w70 = (state.w50 & ~state.w143);
        state.w17 = (state.w50 & state.w143);
        state.w142 = (state.w50 & state.w143);
        state.w123 = (state.w50 & state.w143);
        state.w123 = (state.w26 ^ state.w123);
        state.w95 = (state.w143 ^ state.w95);
        state.w158 = (state.w50 & state.w143);
        // w143 is replaced only after every copy of w50 & w143 above has been taken.
        state.w143 = (state.w50 & ~state.w143);
        state.w143 = (state.w26 ^ state.w143);
        // w50 & ~w4 shares no bit with w4, so w18 becomes w4 | w50; w4 = 0b0101 and w50 = 0b0011
        // give 0b0101 ^ 0b0010 = 0b0111.
        state.w18 = (state.w50 & ~state.w4);
        state.w18 = (state.w4 ^ state.w18);
        state.w140 = (state.w26 ^ state.w4);
        state.w70 = (state.w140 ^ state.w70);
        state.w120 = (state.w50 & ~state.w140);
        state.w120 = (state.w87 ^ state.w120);
        state.w87 = (state.w50 & state.w140);
        state.w87 = (state.w25 ^ state.w87);
        state.w25 = (state.w26 | state.w4);
        state.w158 = (state.w25 ^ state.w158);
        state.w64 = (state.w25 ^ state.w64);
        state.w141 = (state.w50 & ~state.w4);
        state.w141 = (state.w140 ^ state.w141);
        state.w79 = (state.w50 & ~state.w4);
        state.w79 = (state.w25 ^ state.w79);
        // w25 is reloaded with w26 & ~w4, so w137 = w25 | w4 equals w26 | w4, the value w25 held
        // just before.
        state.w25 = (state.w26 & ~state.w4);
        state.w147 = (state.w50 & state.w25);
        state.w142 = (state.w25 ^ state.w142);
        state.w137 = (state.w25 | state.w4);
        state.w128 = (state.w50 & state.w137);
        state.w128 = (state.w140 ^ state.w128);
        state.w131 = (state.w50 & state.w137);
        state.w131 = (state.w26 ^ state.w131);
        state.w154 = (state.w53 & ~state.w94);
        state.w154 = (state.w78 ^ state.w154);
        state.w154 = (state.w37 | state.w154);
        state.w154 = (state.w103 ^ state.w154);
        state.w69 = (state.w154 ^ state.w69);
        state.w69 = (state.w69 & ~state.w7);
        state.w69 = (state.w73 ^ state.w69);
        // Folds into w16; w32 then splits it into w16 | w32 (via a disjoint XOR), w16 & ~w32, w16
        // ^ w32 and w16 & w32.
        state.w16 = (state.w69 ^ state.w16);
        state.w69 = (state.w16 & ~state.w32);
        state.w69 = (state.w32 ^ state.w69);
        state.w73 = (state.w16 & ~state.w32);
        state.w154 = (state.w32 ^ state.w16);
        state.w103 = (state.w16 & state.w32);
        state.w94 = (state.w53 & ~state.w94);
        state.w94 = (state.w110 ^ state.w94);
        state.w77 = (state.w94 ^ state.w77);
        state.w94 = (state.w61 & ~state.w77);
        state.w94 = (state.w118 ^ state.w94);
        state.w77 = (state.w61 & state.w77);
        state.w118 = (state.w45 ^ state.w53);
        state.w118 = (state.w118 & ~state.w37);
        state.w118 = (state.w145 ^ state.w118);
        state.w77 = (state.w118 ^ state.w77);
        state.w77 = (state.w77 & ~state.w7);
        state.w77 = (state.w94 ^ state.w77);
        // Folds into w22; the block that follows splits w22 and w60 against w30.
        state.w22 = (state.w77 ^ state.w22);
        // w77 = w60 | w22 is read for w48, w94, w145 and w102 before being reloaded with w22 &
        // ~w60; w94's first form, w77 & ~w60, already equals w22 & ~w60.
        state.w77 = (state.w60 | state.w22);
        state.w48 = (state.w77 ^ state.w48);
        state.w94 = (state.w77 & ~state.w60);
        state.w94 = (state.w30 | state.w94);
        state.w118 = (state.w22 & state.w60);
        state.w145 = (state.w30 | state.w118);
        state.w145 = (state.w77 ^ state.w145);
        state.w110 = (state.w30 | state.w118);
        state.w78 = (state.w60 & ~state.w118);
        state.w132 = (state.w78 ^ state.w30);
        state.w68 = (state.w22 ^ state.w68);
        state.w82 = (state.w22 ^ state.w60);
        state.w81 = (state.w30 | state.w82);
        state.w81 = (state.w118 ^ state.w81);
        state.w102 = (state.w82 & ~state.w30);
        state.w102 = (state.w77 ^ state.w102);
        state.w77 = (state.w22 & ~state.w60);
        state.w110 = (state.w77 ^ state.w110);
        // Three copies of w77 & ~w30 go to w56, w119 and w77 itself; w77 must be overwritten last
        // because the other two read its previous value.
        state.w56 = (state.w77 & ~state.w30);
        state.w56 = (state.w60 ^ state.w56);
        state.w119 = (state.w77 & ~state.w30);
        state.w77 = (state.w77 & ~state.w30);
        state.w77 = (state.w82 ^ state.w77);
        // w146 still holds the value set in the w12 block, and w58 still holds its entry value.
        state.w88 = (state.w146 ^ state.w88);
        state.w88 = (state.w28 | state.w88);
        state.w88 = (state.w80 ^ state.w88);
        state.w80 = (state.w58 & ~state.w88);
        state.w80 = (state.w129 ^ state.w80);
        // Folds into w49; the steps that follow combine prepared words with w49 by OR or AND-NOT,
        // and w134, which still holds its entry value, gates several of them.
        state.w49 = (state.w80 ^ state.w49);
        state.w138 = (state.w49 | state.w138);
        state.w138 = (state.w99 ^ state.w138);
        state.w138 = (state.w134 | state.w138);
        state.w72 = (state.w49 | state.w72);
        state.w72 = (state.w127 ^ state.w72);
        state.w150 = (state.w49 | state.w150);
        state.w150 = (state.w66 ^ state.w150);
        state.w150 = (state.w150 & ~state.w134);
        state.w144 = (state.w144 & ~state.w49);
        state.w144 = (state.w100 ^ state.w144);
        state.w74 = (state.w49 | state.w74);
        state.w74 = (state.w106 ^ state.w74);
        state.w74 = (state.w134 | state.w74);
        state.w74 = (state.w144 ^ state.w74);
        // Folds into w14; w74 and w144 then read the new w14, and w144's w1 is still w30 | w60
        // from the w60 block.
        state.w14 = (state.w74 ^ state.w14);
        state.w74 = (state.w14 | state.w30);
        state.w144 = (state.w1 & ~state.w14);
        state.w155 = (state.w49 | state.w155);
        state.w155 = (state.w163 ^ state.w155);
        state.w138 = (state.w155 ^ state.w138);
        // Folds into w0; w54 & ~w0 is then copied into w155, w163, w66, w127 and w99, and w127's
        // copy is narrowed by w30.
        state.w0 = (state.w138 ^ state.w0);
        state.w138 = (state.w32 & ~state.w0);
        state.w138 = (state.w8 & ~state.w138);
        state.w155 = (state.w54 & ~state.w0);
        state.w163 = (state.w54 & ~state.w0);
        state.w106 = (state.w54 & state.w0);
        state.w100 = (state.w54 & state.w0);
        state.w100 = (state.w30 & ~state.w100);
        state.w66 = (state.w54 & ~state.w0);
        state.w73 = (state.w0 & state.w73);
        state.w154 = (state.w154 & ~state.w0);
        state.w127 = (state.w54 & ~state.w0);
        state.w127 = (state.w127 & state.w30);
        state.w99 = (state.w54 & ~state.w0);
        state.w13 = (state.w13 & ~state.w49);
        state.w13 = (state.w153 ^ state.w13);
        state.w13 = (state.w134 | state.w13);
        state.w13 = (state.w72 ^ state.w13);
        state.w36 = (state.w13 ^ state.w36);
        state.w151 = (state.w151 & ~state.w49);
        state.w151 = (state.w126 ^ state.w151);
        state.w150 = (state.w151 ^ state.w150);
        // Folds into w105; in the block that follows, w160, w34, w114, w92, w86, w162 and w33
        // still hold the products of w26 and w34 built after the fold into w26.
        state.w105 = (state.w150 ^ state.w105);
        state.w150 = (state.w105 & state.w160);
        state.w150 = (state.w150 & ~state.w2);
        state.w151 = (state.w160 ^ state.w105);
        state.w151 = (state.w2 | state.w151);
        state.w126 = (state.w105 & state.w34);
        state.w126 = (state.w33 ^ state.w126);
        state.w33 = (state.w126 & ~state.w2);
        state.w13 = (state.w105 & state.w114);
        state.w13 = (state.w2 | state.w13);
        state.w72 = (state.w105 & ~state.w92);
        state.w72 = (state.w86 ^ state.w72);
        state.w112 = (state.w72 ^ state.w112);
        state.w112 = (state.w112 & ~state.w10);
        state.w112 = (state.w150 ^ state.w112);
        state.w150 = (state.w105 & ~state.w34);
        state.w150 = (state.w86 ^ state.w150);
        state.w13 = (state.w150 ^ state.w13);
        // w34 ^ (w105 & w34) leaves w34 & ~w105, which is then widened by w2.
        state.w150 = (state.w105 & state.w34);
        state.w150 = (state.w34 ^ state.w150);
        state.w150 = (state.w2 | state.w150);
        state.w162 = (state.w105 & state.w162);
        state.w151 = (state.w162 ^ state.w151);
        state.w151 = (state.w151 | state.w10);
        state.w162 = (state.w105 & state.w34);
        state.w162 = (state.w160 ^ state.w162);
        state.w162 = (state.w162 & ~state.w2);
        state.w162 = (state.w126 ^ state.w162);
        state.w162 = (state.w162 & ~state.w10);
        state.w162 = (state.w13 ^ state.w162);
        // w13 is rebuilt as w10 & (w2 | w105) after its previous value was read into w162.
        state.w13 = (state.w2 | state.w105);
        state.w13 = (state.w10 & state.w13);
        state.w126 = (state.w105 & ~state.w86);
        state.w126 = (state.w34 ^ state.w126);
        state.w153 = (state.w2 | state.w126);
        state.w80 = (state.w105 & ~state.w34);
        state.w80 = (state.w2 | state.w80);
        state.w80 = (state.w126 ^ state.w80);
        // w92 still holds w26 | w34 here, so w105 & ~w92 keeps the bits of w105 outside both.
        state.w92 = (state.w105 & ~state.w92);
        state.w92 = (state.w160 ^ state.w92);
        state.w126 = (state.w105 & state.w160);
        state.w126 = (state.w26 ^ state.w126);
        state.w126 = (state.w2 | state.w126);
        state.w126 = (state.w72 ^ state.w126);
        state.w101 = (state.w126 ^ state.w101);
        state.w126 = (state.w105 & ~state.w26);
        state.w126 = (state.w86 ^ state.w126);
        state.w150 = (state.w126 ^ state.w150);
        state.w13 = (state.w150 ^ state.w13);
        state.w150 = (state.w10 | state.w150);
        state.w150 = (state.w80 ^ state.w150);
        state.w33 = (state.w126 ^ state.w33);
        state.w33 = (state.w33 | state.w10);
        state.w33 = (state.w92 ^ state.w33);
        state.w92 = (state.w105 & ~state.w160);
        state.w92 = (state.w34 ^ state.w92);
        state.w92 = (state.w92 & ~state.w2);
        state.w151 = (state.w92 ^ state.w151);
        // w114 still holds w26 | w34; it becomes w160 ^ (w105 & w114) and passes through w153 into
        // w164.
        state.w114 = (state.w105 & state.w114);
        state.w114 = (state.w160 ^ state.w114);
        state.w153 = (state.w114 ^ state.w153);
        state.w164 = (state.w153 ^ state.w164);
        // w58 is folded only here, after its reads earlier in the call; the result goes into w35,
        // which the remaining statements read and which is not written again.
        state.w58 = (state.w88 & ~state.w58);
        state.w58 = (state.w129 ^ state.w58);
        state.w35 = (state.w58 ^ state.w35);
        state.w161 = (state.w35 | state.w161);
        state.w161 = (state.w133 ^ state.w161);
        state.w161 = (state.w161 & state.w43);
        state.w65 = (state.w65 & ~state.w35);
        state.w65 = (state.w108 ^ state.w65);
        state.w75 = (state.w35 | state.w75);
        state.w75 = (state.w97 ^ state.w75);
        // w97 = w19 & ~w35, so w108 = w19 & ~w97 equals w19 & w35; w133 and w58 each widen a copy
        // of it.
        state.w97 = (state.w19 & ~state.w35);
        state.w108 = (state.w19 & ~state.w97);
        state.w133 = (state.w3 | state.w108);
        state.w58 = (state.w27 | state.w108);
        state.w108 = (state.w27 | state.w108);
        state.w108 = (state.w57 & state.w108);
        // w97 ^ (w97 & ~w27) leaves w97 & w27, which w57 then narrows.
        state.w129 = (state.w97 & ~state.w27);
        state.w129 = (state.w97 ^ state.w129);
        state.w129 = (state.w57 & state.w129);
        state.w157 = (state.w157 & ~state.w35);
        state.w157 = (state.w152 ^ state.w157);
        state.w161 = (state.w157 ^ state.w161);
        // Folds into w6; the steps that follow combine w6 with w122, w60 and w52, and w122 ^ (w6 |
        // w122) equals w6 & ~w122.
        state.w6 = (state.w161 ^ state.w6);
        state.w161 = (state.w6 | state.w122);
        state.w161 = (state.w122 ^ state.w161);
        state.w157 = (state.w161 & state.w60);
        state.w161 = (state.w161 & state.w60);
        state.w152 = (state.w60 & ~state.w6);
        state.w152 = (state.w52 & ~state.w152);
        state.w88 = (state.w6 | state.w122);
        state.w153 = (state.w88 & ~state.w60);
        state.w88 = (state.w60 | state.w88);
        state.w114 = (state.w35 ^ state.w27);
        state.w114 = (state.w57 & state.w114);
        // The XOR with w19, the AND-NOT under w57 and the second XOR with w19 give a per-bit
        // select: w19 where w57 is 0 and the complement of w35 & ~w27 where w57 is 1; in the low
        // four bits, w57 = 0b0011, w19 = 0b0101, w35 = 0b1100, w27 = 0b0100 give 0b0111.
        state.w160 = (state.w35 & ~state.w27);
        state.w160 = (state.w19 ^ state.w160);
        state.w160 = (state.w57 & ~state.w160);
        state.w160 = (state.w19 ^ state.w160);
        state.w160 = (state.w3 | state.w160);
        state.w160 = (state.w129 ^ state.w160);
        state.w160 = (state.w160 & ~state.w11);
        state.w130 = (state.w35 | state.w130);
        state.w130 = (state.w59 ^ state.w130);
        state.w130 = (state.w43 & ~state.w130);
        state.w130 = (state.w65 ^ state.w130);
        // Folds into w135, which then gates w151, w101, w112, w33 and w125, three of which are
        // folded into w39, w45 and w134.
        state.w135 = (state.w130 ^ state.w135);
        state.w151 = (state.w151 & ~state.w135);
        state.w151 = (state.w13 ^ state.w151);
        state.w39 = (state.w151 ^ state.w39);
        state.w101 = (state.w101 & ~state.w135);
        state.w101 = (state.w164 ^ state.w101);
        // Second fold into w45 in this call; statements between the two folds read the
        // intermediate value.
        state.w45 = (state.w101 ^ state.w45);
        state.w101 = (state.w2 & ~state.w135);
        state.w112 = (state.w135 | state.w112);
        state.w112 = (state.w162 ^ state.w112);
        state.w134 = (state.w112 ^ state.w134);
        state.w33 = (state.w135 | state.w33);
        state.w33 = (state.w150 ^ state.w33);
        state.w33 = (state.w33 ^ state.w43);
        state.w125 = (state.w125 & ~state.w135);
        state.w76 = (state.w35 | state.w76);
        state.w76 = (state.w107 ^ state.w76);
        state.w76 = (state.w76 & state.w43);
        // w107 = w35 ^ w19 is folded into w159; w150 reads the new w159 before w159 is widened by
        // w57.
        state.w107 = (state.w35 ^ state.w19);
        state.w159 = (state.w107 ^ state.w159);
        state.w150 = (state.w159 ^ state.w57);
        state.w159 = (state.w57 | state.w159);
        // w112 = w35 & ~w19 lies outside w19 while w97 = w19 & ~w35 lies inside it, so XORs of
        // their sub-products, such as w151 = w97 ^ (w112 & ~w27), act as ORs.
        state.w112 = (state.w35 & ~state.w19);
        state.w162 = (state.w112 ^ state.w27);
        state.w162 = (state.w162 ^ state.w57);
        state.w93 = (state.w112 ^ state.w93);
        state.w108 = (state.w93 ^ state.w108);
        state.w108 = (state.w108 & ~state.w3);
        state.w164 = (state.w112 & ~state.w27);
        state.w151 = (state.w112 & ~state.w27);
        state.w151 = (state.w97 ^ state.w151);
        // w58 still holds w27 | (w19 & w35) from above; after w112 is XORed in, w57 splits it into
        // the part read by w13 and the part kept in w58.
        state.w58 = (state.w112 ^ state.w58);
        state.w13 = (state.w57 & ~state.w58);
        state.w13 = (state.w151 ^ state.w13);
        state.w108 = (state.w13 ^ state.w108);
        state.w58 = (state.w57 & state.w58);
        // w35 & ~w27 is taken again for w13 and, after the w114 update, once more so that w57 &
        // ~(w35 & ~w27) can be formed.
        state.w13 = (state.w35 & ~state.w27);
        state.w13 = (state.w97 ^ state.w13);
        state.w114 = (state.w13 ^ state.w114);
        state.w114 = (state.w114 & ~state.w3);
        state.w13 = (state.w35 & ~state.w27);
        state.w13 = (state.w57 & ~state.w13);
        // Last statements of the call: whatever w151, w130 and every other word hold here is what
        // the next call, or any other holder of the state, reads.
        state.w151 = (state.w27 | state.w35);
        state.w151 = (state.w97 ^ state.w151);
        state.w130 = (state.w151 | state.w57);
    }
}
