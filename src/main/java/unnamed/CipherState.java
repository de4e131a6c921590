package unnamed;

/**
 * The shared words of the bit-sliced rounds: each field holds one bit slice, so bit k of every
 * field belongs to the same independent lane. RoundTransform uses the w names, BitslicedRound and
 * BitslicedSboxRound the letter names, BitsliceRound2 the slice names.
 */
public class CipherState {
    // RoundTransform
    public long w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17,
        w18, w19, w20, w22, w23, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37,
        w38, w39, w40, w41, w43, w45, w46, w47, w48, w49, w50, w51, w52, w53, w54, w55, w56, w57,
        w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70, w71, w72, w73, w74, w75,
        w76, w77, w78, w79, w80, w81, w82, w85, w86, w87, w88, w89, w91, w92, w93, w94, w95, w96,
        w97, w98, w99, w100, w101, w102, w103, w104, w105, w106, w107, w108, w110, w111, w112,
        w113, w114, w115, w116, w118, w119, w120, w121, w122, w123, w124, w125, w126, w127, w128,
        w129, w130, w131, w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143,
        w144, w145, w146, w147, w149, w150, w151, w152, w153, w154, w155, w157, w158, w159, w160,
        w161, w162, w163, w164;
    // BitslicedRound, BitslicedSboxRound
    public long A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, b,
        c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, aA, aB, aC, aD, aE,
        aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab,
        ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay,
        az, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV,
        bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs,
        bt, bu, bv, bw, bx, by, bz, ca, cb, cc, cd, ce, cf, cg, ch, ci;
    // BitsliceRound2
    public long slice0, slice1, slice2, slice3, slice4, slice5, slice6, slice7, slice8, slice10,
        slice11, slice12, slice13, slice14, slice15, slice17, slice18, slice19, slice20, slice21,
        slice23, slice24, slice26, slice27, slice28, slice29, slice30, slice31, slice33, slice34,
        slice35, slice36, slice37, slice38, slice39, slice40, slice41, slice42, slice43, slice44,
        slice45, slice47, slice48, slice49, slice50, slice51, slice52, slice53, slice55, slice56,
        slice57, slice58, slice60, slice63, slice64, slice65, slice66, slice67, slice68, slice69,
        slice70, slice71, slice72, slice73, slice74, slice76, slice78, slice81, slice82, slice83,
        slice84, slice85, slice86, slice87, slice88, slice89, slice90, slice91, slice92, slice93,
        slice94, slice95, slice96, slice97, slice98, slice99, slice100, slice101, slice102,
        slice104, slice105, slice108, slice109, slice110, slice111, slice112, slice113, slice114,
        slice115, slice117, slice118, slice119, slice121, slice122, slice123, slice124, slice125,
        slice126, slice127, slice128, slice130, slice131, slice132, slice133, slice134, slice135,
        slice136, slice137, slice138, slice139, slice140, slice141, slice142, slice143, slice144,
        slice146, slice147, slice148, slice149, slice150, slice151, slice153, slice154, slice155,
        slice156, slice157, slice158, slice160, slice161, slice162, slice163, slice164, slice165,
        slice166, slice167, slice168, slice171, slice172, slice173, slice174, slice175, slice176,
        slice177, slice178, slice179, slice180, slice181, slice182, slice183, slice184, slice185,
        slice186, slice187;
}
