/*
 * Binds a list of seal verification records into view-binding item views. The adapter builds every
 * holder as RankHolder and hands each item to setData. setData sets the label texts, then picks
 * one of three layouts: a bare picture with similarity, a picture with a header, or a file result
 * image.
 */
package com.norvozo.app.business.seal.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.databinding.SealListItemBinding
import com.tool.common.entity.result.SealRecord
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible

/**
 * The layout id is -1 because holders are built from view binding in onCreateDefViewHolder, not
 * from a layout resource; the incoming list is copied with toMutableList.
 */
class SealListAdapter(data: List<SealRecord>?) :
    BaseQuickAdapter<SealRecord, BaseViewHolder>(-1, data?.toMutableList()) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return RankHolder(SealListItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun convert(holder: BaseViewHolder, item: SealRecord) {
        if (holder is RankHolder) {
            holder.setData(item)
        }
    }

    class RankHolder(val binding: SealListItemBinding) : BaseViewHolder(binding.root) {


        /**
         * Result "2" or "3" selects the first drawable; any other value, including the empty
         * fallback, selects the second.
         */
        private fun getResultBg(result: String): Int {
            return when (result) {
                "2", "3" -> R.drawable.bg_8_corner_e8f7ed
                else -> R.drawable.bg_8_corner_fff5ed
            }
        }

        private fun getResultHeadBg(result: String): Int {
            return when (result) {
                "2", "3" -> R.drawable.bg_round_rect_149e52_topleft_topright_8radius
                else -> R.drawable.bg_round_rect_de4d1d_topleft_topright_8radius
            }
        }

        @SuppressLint("SetTextI18n")
        fun setData(item: SealRecord) {
            binding.tvCheckTypeCn.text = item.check_type_cn
            binding.tvCompanyName.text = "机构名称：${item.company_name}"
            binding.tvSealType.text = "印章类型：${item.seal_type}"
            binding.tvCheckTime.text = "核验时间：${item.check_time}"
            binding.tvNickName.text = "核验人：${item.nick_name}"
            // Check type 1 gets the save-picture label; every other type gets the save-file label.
            binding.tvDownload.text = when (item.check_type) {
                 1 -> "保存图片"
                else -> "保存文件"
            }
            // Result "-100" takes precedence over check_type, so such records always show the
            // picture layout without a header.
            when (item.result) {
                "-100" -> {
                    //展示图片和相似度结果 不展示头部
                    visible(binding.llTab1ResultPic)
                    // Holders are recycled, so each branch sets visibility again instead of
                    // relying on the previous item's state.
                    gone(binding.ivFileResultPic)
                    gone(binding.llTab1ResultHead)
                    binding.tvTab1Similarity.text = item.similarity_cn
                    binding.tvTab1Result.text = item.result_cn
                    binding.ivTab1ResultPic.setImageURI(item.file_original_url)
                    // In this branch result is always "-100", so both helpers take their second
                    // drawable.
                    binding.llTab1Result.setBackgroundResource(getResultBg(item.result ?: ""))
                    binding.llTab1ResultHead.setBackgroundResource(getResultHeadBg(item.result ?: ""))
                }

                else -> {
                    // For other results, check type 1 shows the picture with its header; any other
                    // type shows only the file result image.
                    when (item.check_type) {
                        1 -> {
                            //上传图片进行核验时,展示图片和相似度结果 头部为同方源文件
                            visible(binding.llTab1ResultPic)
                            gone(binding.ivFileResultPic)
                            visible(binding.llTab1ResultHead)
                            binding.tvTab1Similarity.text = item.similarity_cn
                            binding.tvTab1Result.text = item.result_cn
                            binding.ivTab1ResultPic.setImageURI(item.file_original_url)
                            binding.llTab1Result.setBackgroundResource(getResultBg(item.result ?: ""))
                            binding.llTab1ResultHead.setBackgroundResource(getResultHeadBg(item.result ?: ""))
                        }

                        else -> {
                            //上传文件进行核验时,展示文件核验结果的图片
                            gone(binding.llTab1ResultPic)
                            visible(binding.ivFileResultPic)
                            // The file layout loads file_result_pic_url, unlike the picture
                            // layouts, which load file_original_url.
                            binding.ivFileResultPic.setImageURI(item.file_result_pic_url)
                        }
                    }
                }
            }
        }
    }
}
