/*
 * Models a company tree node shown in a wheel picker by its name, with two breadth-first searches
 * over a forest of nodes. Each search sets parent on every child it enqueues, so a found node can
 * be walked upward.
 */
package com.tool.common.entity

import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem
import java.io.Serializable
import java.util.LinkedList

class SimpleCompanyInfo : ProguardKeep, Serializable, IPickerViewItem {
  var children: List<SimpleCompanyInfo>? = null
  var company_audit_status: Int? = null
  var company_id: String? = null
  var company_name: String? = null
  /**
   * Skipped by Java serialization, so a deserialized node has a null parent until a search sets it
   * again.
   */
  @Transient
  var parent: SimpleCompanyInfo? = null
  
  companion object {
    // Breadth-first search through the company tree; sets parent links on visited children
    fun findCompanyById(companyId: String?, list: List<SimpleCompanyInfo>): SimpleCompanyInfo? {
      if (companyId.isNullOrEmpty()) {
        return null
      }
      val linkedList = LinkedList<SimpleCompanyInfo>()
      linkedList.addAll(list)
      var mData: SimpleCompanyInfo? = null
      while (linkedList.size > 0) {
        val item = linkedList.removeFirst()
        // Example: roots [A] with A.children [B, C]; searching C's id dequeues A, enqueues B and C
        // with parent A, then B, then returns C.
        if (item.company_id == companyId) {
          mData = item
          break
        }
        item.children?.forEach {
          it.parent = item
          linkedList.add(it)
        }
      }
      return mData
    }
    
  
    /**
     * Same walk, returning the first node whose company_audit_status is 1, or null when none
     * matches.
     */
    fun findUnAuthCompany(list: List<SimpleCompanyInfo>): SimpleCompanyInfo? {
      val linkedList = LinkedList<SimpleCompanyInfo>()
      linkedList.addAll(list)
      var mData: SimpleCompanyInfo? = null
      while (linkedList.size > 0) {
        val item = linkedList.removeFirst()
        if (item.company_audit_status == 1) {
          mData = item
          break
        }
        item.children?.forEach {
          it.parent = item
          linkedList.add(it)
        }
      }
      return mData
    }
  }
  
  
  /**
   * Equal when the runtime class and company_id match; two nodes with null ids count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    
    other as SimpleCompanyInfo
    
    
    return company_id == other.company_id
  }
  
  override fun hashCode(): Int {
    return company_id?.hashCode() ?: 0
  }
  
  override fun getPickerViewText(): String {
    return company_name ?: ""
  }
  
}
