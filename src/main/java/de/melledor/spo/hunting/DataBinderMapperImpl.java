package de.melledor.spo.hunting;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Resolves a layout resource id to its internal binding id through the shared table below. A
 * layout with no entry reads back as 0 from SparseIntArray.get, and no id set here is 0, so 0
 * means "no binding".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal binding ids used by this mapper.
  public static final SparseIntArray layoutBindingIds = new SparseIntArray(576);

  static {
    // Runs before the puts below, so any key it also sets ends up with the value given here.
    putEarlierLayoutIds();
    // Keys go in ascending order, which lets each put land at the end of the sorted array instead
    // of shifting earlier entries.
    layoutBindingIds.put(2131624591, 501);
    layoutBindingIds.put(2131624592, 502);
    layoutBindingIds.put(2131624593, 503);
    layoutBindingIds.put(2131624594, 504);
    layoutBindingIds.put(2131624595, 505);
    layoutBindingIds.put(2131624596, 506);
    layoutBindingIds.put(2131624597, 507);
    layoutBindingIds.put(2131624598, 508);
    layoutBindingIds.put(2131624599, 509);
    layoutBindingIds.put(2131624600, 510);
    layoutBindingIds.put(2131624601, 511);
    layoutBindingIds.put(2131624602, 512);
    layoutBindingIds.put(2131624603, 513);
    layoutBindingIds.put(2131624604, 514);
    layoutBindingIds.put(2131624605, 515);
    layoutBindingIds.put(2131624606, 516);
    // Layout ids skip here and elsewhere, but binding ids stay contiguous. Layouts without
    // bindings simply have no key.
    layoutBindingIds.put(2131624610, 517);
    layoutBindingIds.put(2131624611, 518);
    layoutBindingIds.put(2131624612, 519);
    layoutBindingIds.put(2131624613, 520);
    layoutBindingIds.put(2131624614, 521);
    layoutBindingIds.put(2131624615, 522);
    layoutBindingIds.put(2131624616, 523);
    layoutBindingIds.put(2131624617, 524);
    layoutBindingIds.put(2131624618, 525);
    layoutBindingIds.put(2131624619, 526);
    layoutBindingIds.put(2131624620, 527);
    layoutBindingIds.put(2131624621, 528);
    layoutBindingIds.put(2131624622, 529);
    layoutBindingIds.put(2131624623, 530);
    layoutBindingIds.put(2131624624, 531);
    layoutBindingIds.put(2131624625, 532);
    layoutBindingIds.put(2131624627, 533);
    layoutBindingIds.put(2131624628, 534);
    layoutBindingIds.put(2131624629, 535);
    layoutBindingIds.put(2131624631, 536);
    layoutBindingIds.put(2131624632, 537);
    layoutBindingIds.put(2131624633, 538);
    layoutBindingIds.put(2131624634, 539);
    layoutBindingIds.put(2131624635, 540);
    layoutBindingIds.put(2131624636, 541);
    layoutBindingIds.put(2131624637, 542);
    layoutBindingIds.put(2131624638, 543);
    layoutBindingIds.put(2131624639, 544);
    layoutBindingIds.put(2131624640, 545);
    layoutBindingIds.put(2131624641, 546);
    layoutBindingIds.put(2131624642, 547);
    layoutBindingIds.put(2131624643, 548);
    layoutBindingIds.put(2131624644, 549);
    layoutBindingIds.put(2131624645, 550);
    layoutBindingIds.put(2131624646, 551);
    layoutBindingIds.put(2131624647, 552);
    layoutBindingIds.put(2131624648, 553);
    layoutBindingIds.put(2131624649, 554);
    layoutBindingIds.put(2131624650, 555);
    layoutBindingIds.put(2131624651, 556);
    layoutBindingIds.put(2131624652, 557);
    layoutBindingIds.put(2131624653, 558);
    layoutBindingIds.put(2131624654, 559);
    layoutBindingIds.put(2131624655, 560);
    layoutBindingIds.put(2131624656, 561);
    layoutBindingIds.put(2131624657, 562);
    layoutBindingIds.put(2131624658, 563);
    layoutBindingIds.put(2131624659, 564);
    layoutBindingIds.put(2131624660, 565);
    layoutBindingIds.put(2131624661, 566);
    layoutBindingIds.put(2131624662, 567);
    layoutBindingIds.put(2131624663, 568);
    layoutBindingIds.put(2131624664, 569);
    layoutBindingIds.put(2131624665, 570);
    layoutBindingIds.put(2131624667, 571);
    layoutBindingIds.put(2131624668, 572);
    layoutBindingIds.put(2131624669, 573);
    layoutBindingIds.put(2131624670, 574);
    layoutBindingIds.put(2131624671, 575);
    layoutBindingIds.put(2131624672, 576);
  }
}
